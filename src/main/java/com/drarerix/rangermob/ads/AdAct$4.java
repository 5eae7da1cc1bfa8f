package com.drarerix.rangermob.ads;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drarerix.rangermob.gcm.GCMHelper;
import com.drarerix.rangermob.helper.AdHelper;

/**
 * WebView client for ad pages. It keeps AdAct.pageLoaded in step with page loads and routes
 * clicked links.
 */
class AdAct$4 extends WebViewClient
	{
		final AdAct act;
		boolean loadFailed;
		AdAct$4(AdAct adAct)
		{
			act = adAct;
			loadFailed = false;
		}

		public void onPageFinished(WebView webview, String s)
		{
			AdAct.pageLoaded = true;
		}

		public void onPageStarted(WebView webview, String s, Bitmap bitmap)
		{
			AdAct.pageLoaded = false;
			super.onPageStarted(webview, s, bitmap);
		}

		public void onReceivedError(WebView webview, int i, String s, String s1)
		{
			AdHelper.log((new StringBuilder("Loading error. ErrorCode: ")).append(i).append(", ").append(s).append(". Fail Url: ").append(s1).toString());
			loadFailed = true;
			super.onReceivedError(webview, i, s, s1);
		}

		/**
		 * Every click is consumed by returning true. The link is resolved off the UI thread and
		 * then routed in routeUrl.
		 */
		public boolean shouldOverrideUrlLoading(WebView webview, final String url)
		{
			AdHelper.log((new StringBuilder("Click url: ")).append(url).append("  ").append(Thread.currentThread()).toString());
			(new AsyncTask()
			{
				ProgressDialog dialog;
				protected String resolveUrl(Void avoid[])
				{
					return AdHelper.resolveRedirect(url);
				}

				protected void routeUrl(String resolvedUrl)
				{
					dialog.dismiss();
					AdHelper.log((new StringBuilder("Click final url: ")).append(resolvedUrl).toString());
					if(resolvedUrl.startsWith("https://play.google.com/store/apps/details?"))
					{
						AdAct.closeAd(act);
						resolvedUrl = resolvedUrl.replace("https://play.google.com/store/apps/", "market://");
						GCMHelper.openGooglePlay(act, resolvedUrl);
						return;
					}
					if(resolvedUrl.startsWith("market://details?"))
					{
						AdAct.closeAd(act);
						GCMHelper.openGooglePlay(act, resolvedUrl);
						return;
					}
					if(resolvedUrl.startsWith("http://") || resolvedUrl.startsWith("https://"))
					{
						AdAct.closeAd(act);
						GCMHelper.openLink(act, resolvedUrl);
						return;
					}
					// Links with any other scheme, apart from close: and redirect:, are ignored.
					if(resolvedUrl.startsWith("close:"))
						AdAct.closeAd(act);
					else
					if(resolvedUrl.startsWith("redirect:"))
					{
						// "redirect:" links are reloaded in the ad view over http
						resolvedUrl = resolvedUrl.replace("redirect:", "http://");
						AdHelper.log((new StringBuilder("New Url: ")).append(resolvedUrl).toString());
						AdAct.webView.loadUrl(resolvedUrl);
						return;
					}
				}

				protected Object doInBackground(Object aobj[])
				{
					return resolveUrl((Void[])aobj);
				}

				protected void onPostExecute(Object obj)
				{
					routeUrl((String)obj);
				}

				protected void onPreExecute()
				{
					// The dialog cannot be cancelled, so it blocks input while the link resolves.
					// The delayed dismiss caps it at 5 seconds even if resolving takes longer.
					dialog = new ProgressDialog(act);
					dialog.requestWindowFeature(1);
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
					dialog.setCancelable(false);
					dialog.show();
					(new Handler()).postDelayed(new Runnable()
					{

						public void run()
						{
							dialog.dismiss();
						}

					}, 5000L);
				}


			}).execute(new Void[0]);
			return true;
		}
	}
