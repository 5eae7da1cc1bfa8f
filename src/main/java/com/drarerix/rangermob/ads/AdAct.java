/*
 * Shows one ad inside an activity. The ad network is chosen by the "ads_type" extra: admob, smart
 * (HTML or a fetched page in a WebView), ping, mobilecore or adbuddiz; any other value finishes
 * the activity at once. onCreate copies the extras into fields and starts the network's load with
 * one of the nested callbacks. Those callbacks report open, fail and dismiss to
 * RangerStart.adsListener, send a GATracker event named adShow plus Received, Opened, Clicked,
 * Failed or Dismissed, and usually finish the activity. The smart-link and dialog-ping paths
 * relaunch this activity with a new intent, so the static fields carry state from one instance to
 * the next.
 */
package com.drarerix.rangermob.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;
import com.pingstart.adsdk.AdLoader;
import com.pingstart.adsdk.b_2;
import com.drarerix.rangermob.RangerStart;
import com.drarerix.rangermob.gcm.GCMHelper;
import com.drarerix.rangermob.helper.AdHelper;
import com.drarerix.rangermob.helper.BitmapLoader;
import com.drarerix.rangermob.helper.GATracker;
import com.drarerix.rangermob.helper.IntentParams;
import com.drarerix.rangermob.helper.PageFetcher;

import java.util.ArrayList;

/**
 * Shows one ad from the network that the "ads_type" extra names and hands each network its
 * callback, one of the nested classes below.
 */
public class AdAct extends Activity
{
	/**
	 * Set false when a page starts loading and true when it finishes, by AdWebViewClient.
	 */
	static boolean pageLoaded;
	/**
	 * The smart ad's WebView, static so the click routing in AdWebViewClient can load "redirect:"
	 * links into it.
	 */
	static WebView webView;
	/**
	 * Null means no list has been requested yet. PingListCallback fills it with the ads whose app
	 * is not installed, and it survives the relaunch because it is static.
	 */
	private static ArrayList pingList;
	/**
	 * Built by showPing and shown later by DialogIconLoader once the icon attempt is done.
	 */
	private static AlertDialog dialog;
	/**
	 * The "ads_id" extra: an AdMob ad unit id, a smart URL or HTML markup, or a ping slot,
	 * depending on adType.
	 */
	private String adLink;
	private String adShow;
	private String adType;
	private String devId;
	private boolean showDialog;
	private String category = "Ads";
	private InterstitialAd interstitialAd;

	/**
	 * These static accessors let the static nested classes read and write the activity's private
	 * fields.
	 */
	static String getAdLink(AdAct act)
	{
		return act.adLink;
	}

	static void setAdLink(AdAct act, String s)
	{
		act.adLink = s;
	}

	static String getAdShow(AdAct act)
	{
		return act.adShow;
	}

	static String getAdType(AdAct act)
	{
		return act.adType;
	}

	static String getCategory(AdAct act)
	{
		return act.category;
	}

	static String getDevId(AdAct act)
	{
		return act.devId;
	}

	static boolean shouldShowDialog(AdAct act)
	{
		return act.showDialog;
	}

	static ArrayList getPingList()
	{
		return pingList;
	}

	static void setPingList(ArrayList list)
	{
		pingList = list;
	}

	static AlertDialog getDialog()
	{
		return dialog;
	}

	/**
	 * Turns an AdMob error code into text for the failure message. For example, ERROR_CODE_NO_FILL
	 * gives "No fill", and a code not listed gives "Unknown error".
	 */
	static String getErrorText(int errorCode)
	{
		switch(errorCode)
		{
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			return "Internal error";
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			return "Invalid request";
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			return "Network Error";
		case AdRequest.ERROR_CODE_NO_FILL:
			return "No fill";
		default:
			return "Unknown error";
		}
	}

	/**
	 * Returns the enum constant's name, for example "OFFERWALL_BACK", which OfferWallCallback then
	 * compares as a string.
	 */
	static String getOfferResult(AdAct act, CallbackResponse.TYPE type)
	{
		return type.name();
	}

	/**
	 * Used when a smart ad's link is followed or closed. With adShow "menu" the tracked event is
	 * "menuDismissed"; the host gets an empty param.
	 */
	static void closeAd(AdAct act)
	{
		if(RangerStart.adsListener != null)
			RangerStart.adsListener.OnDismissListener(act.adShow, "");
		GATracker.tracker(act, act.category, act.adShow + "Dismissed", act.adType, act.getPackageName(), null);
		act.finish();
	}

	/**
	 * Clearing pingList makes the next dialog ping request fetch a fresh list instead of reusing
	 * this one.
	 */
	static void hideAd(AdAct act)
	{
		pingList = null;
		act.finish();
	}

	/**
	 * e() is the ad's package name, so this opens that app's store page.
	 */
	static void handleAd(AdAct act, com.pingstart.adsdk.a.a_2 ad)
	{
		GCMHelper.openGooglePlay(act, "market://details?id=" + ad.e());
	}

	/**
	 * Called from AdmobListener.onAdLoaded, so show runs only after the load succeeds.
	 */
	void onAdReady()
	{
		interstitialAd.show();
	}

	@Override
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		Intent intent = getIntent();
		adLink = IntentParams.getString(intent, "ads_id", "");
		adShow = IntentParams.getString(intent, "ads_show", "");
		adType = IntentParams.getString(intent, "ads_type", "");
		devId = IntentParams.getString(intent, "dev_id", "");
		showDialog = intent.getBooleanExtra("show_dialog", false);
		// equalsIgnoreCase makes "AdMob" and "admob" pick the same network; the same holds for
		// each branch below.
		if(adType.equalsIgnoreCase("admob"))
		{
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(adLink);
			interstitialAd.setAdListener(new AdmobListener(this));
			interstitialAd.loadAd(new AdRequest.Builder().build());
		} else
		if(adType.equalsIgnoreCase("smart"))
		{
			// A URL is fetched in the background and the activity is relaunched with the page. The
			// return stops this instance from creating a WebView.
			if(adLink.startsWith("http://") || adLink.startsWith("https://"))
			{
				new LinkFetchTask(this).execute(new Void[0]);
				return;
			}
			webView = new WebView(this);
			webView.setWebViewClient(new AdWebViewClient(this));
			setContentView(webView);
			// With a null base URL, adLink is rendered directly as HTML markup.
			webView.loadDataWithBaseURL(null, adLink, "text/html", "utf-8", null);
		} else
		if(adType.equalsIgnoreCase("ping"))
			showPing();
		else
		if(adType.equalsIgnoreCase("mobilecore"))
		{
			// devId is passed to init before the offer wall is requested.
			MobileCore.init(this, devId);
			MobileCore.showOfferWall(this, new OfferWallCallback(this));
		} else
		if(adType.equalsIgnoreCase("adbuddiz"))
			new AdBuddiz(intent).loadAdsAct(this);
		else
			finish();
	}

	/**
	 * Without show_dialog the ping SDK shows its own interstitial. With it, the ad list is
	 * requested first (PingListCallback relaunches this activity), then the first ad kept is
	 * offered in a dialog.
	 */
	private void showPing()
	{
		AdLoader loader = new AdLoader(this, adLink, devId);
		if(!showDialog)
		{
			loader.setListener(new PingInterstitialListener(this));
			loader.showInterstitial();
			// The activity finishes without waiting for a result. PingInterstitialListener keeps a
			// reference to it and still tracks clicks and failures afterwards.
			finish();
		} else
		if(pingList == null)
		{
			loader.setListener(new PingErrorListener(this));
			loader.loadList(new PingListCallback(this));
		} else
		if(pingList.isEmpty())
		{
			// Empty means every returned ad's app is already installed. Resetting to null makes
			// the next call request the list again.
			pingList = null;
			finish();
		} else
		{
			// Only the first kept ad is offered.
			com.pingstart.adsdk.a.a_2 ad = (com.pingstart.adsdk.a.a_2)pingList.get(0);
			dialog = new AlertDialog.Builder(this).setTitle(ad.b()).setMessage(ad.c()).setPositiveButton("Install", new InstallClickListener(this, ad)).setNegativeButton("Cancel", new CancelClickListener(this)).create();
			// The dialog is not shown here; the thread tries to load its icon first and then shows
			// it.
			new DialogIconLoader(this, ad.d()).start();
		}
	}

	/**
	 * Closing the ad, failing to load and leaving the app each finish the activity; a successful
	 * load shows the ad.
	 */
	static class AdmobListener extends AdListener
	{
		final AdAct act;

		AdmobListener(AdAct adAct)
		{
			act = adAct;
		}

		@Override
		public void onAdClosed()
		{
			GATracker.tracker(act, AdAct.getCategory(act), AdAct.getAdShow(act) + "Dismissed", AdAct.getAdType(act), act.getPackageName(), null);
            if(RangerStart.adsListener != null)
            	RangerStart.adsListener.OnDismissListener(AdAct.getAdShow(act), "");
            act.finish();
            AdHelper.log("Admob closed");
		}
		@Override
		public void onAdFailedToLoad(int errorCode)
		{
			// For example, error code 3 gives the message "onAdFailedToLoad: No fill".
			String message = "onAdFailedToLoad: " + AdAct.getErrorText(errorCode);
			if(RangerStart.adsListener != null)
				RangerStart.adsListener.OnFailedListener(AdAct.getAdShow(act), "", message);
			GATracker.tracker(act, AdAct.getCategory(act), AdAct.getAdShow(act) + "Failed", AdAct.getAdType(act), act.getPackageName(), null);
            AdHelper.log("Admob failed");
            act.finish();
		}
		@Override
		public void onAdLeftApplication()
		{
			// Leaving the app is tracked as a click but reported to the host as a dismiss.
			GATracker.tracker(act, AdAct.getCategory(act), AdAct.getAdShow(act) + "Clicked", AdAct.getAdType(act), act.getPackageName(), null);
            if(RangerStart.adsListener != null)
            	RangerStart.adsListener.OnDismissListener(AdAct.getAdShow(act), "");
            act.finish();
            AdHelper.log("Admob left Application");
		}
		@Override
		public void onAdLoaded()
		{
			act.onAdReady();
			GATracker.tracker(act, AdAct.getCategory(act), AdAct.getAdShow(act) + "Received", AdAct.getAdType(act), act.getPackageName(), null);
            AdHelper.log("Admob Received");
		}
		@Override
		public void onAdOpened()
		{
			if(RangerStart.adsListener != null)
                RangerStart.adsListener.OnOpendListener(AdAct.getAdShow(act), "");
			GATracker.tracker(act, AdAct.getCategory(act), AdAct.getAdShow(act) + "Opened", AdAct.getAdType(act), act.getPackageName(), null);
            AdHelper.log("Admob Opened");
		}
		
		}

	/**
	 * Only tracks events. It tells the host nothing and finishes nothing, because showPing has
	 * already finished the activity.
	 */
	static class PingInterstitialListener implements com.pingstart.adsdk.a_2
		{
			final AdAct act;

			PingInterstitialListener(AdAct adAct)
			{
				act = adAct;
			}

			public void a()
			{
				GATracker.tracker(act, AdAct.getCategory(act), AdAct.getAdShow(act) + "Clicked", AdAct.getAdType(act), act.getPackageName(), null);
			}

			public void b()
			{
				GATracker.tracker(act, AdAct.getCategory(act), AdAct.getAdShow(act) + "Failed", AdAct.getAdType(act), act.getPackageName(), null);
			}
		}

	static class LinkFetchTask extends AsyncTask
	{
		final AdAct act;

		LinkFetchTask(AdAct adAct)
		{
			act = adAct;
		}

		/**
		 * Any exception, such as a bad URL or a network error, yields "", which showLinkResult
		 * treats as a failure.
		 */
		protected String fetchLink(Void avoid[])
		{
			String s;
			
			s = "";
			
			try
			{
				AdHelper.log("smart ads linkshow = " + AdAct.getAdLink(act));
				s = PageFetcher.fetchPage(AdAct.getAdLink(act));
			}
			catch(Exception exception) { }
			return s;
		}

		protected void showLinkResult(String s)
		{
			if(s.equalsIgnoreCase(""))
			{
				AdHelper.log("Webview loading error!");
				if(RangerStart.adsListener != null)
	            {
					RangerStart.adsListener.OnFailedListener(AdAct.getAdShow(act), "", "linkShow = empty");
					GATracker.tracker(act, AdAct.getCategory(act), AdAct.getAdShow(act) + "Failed", AdAct.getAdType(act), act.getPackageName(), null);
	            }
			} else
			{
				AdHelper.log("Webview loading done!");
				GATracker.tracker(act, AdAct.getCategory(act), AdAct.getAdShow(act) + "Received", AdAct.getAdType(act), act.getPackageName(), null);
	            AdAct.setAdLink(act, "");
				Intent intent = new Intent(act, AdAct.class);
				intent.putExtra("ads_id", s);
				intent.putExtra("ads_show", AdAct.getAdShow(act));
				intent.putExtra("ads_type", AdAct.getAdType(act));
				// This instance finishes before the replacement starts.
				act.finish();
				act.startActivity(intent);
			}
		}

		@Override
		protected Object doInBackground(Object aobj[])
		{
			return fetchLink((Void[])aobj);
		}

		@Override
		protected void onPostExecute(Object obj)
		{
			showLinkResult((String)obj);
		}
	}

	static class AdWebViewClient extends WebViewClient
		{
			final AdAct act;
			boolean loadFailed;
			AdWebViewClient(AdAct adAct)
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

			public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl)
			{
				AdHelper.log("Loading error. ErrorCode: " + errorCode + ", " + description + ". Fail Url: " + failingUrl);
				loadFailed = true;
				super.onReceivedError(webview, errorCode, description, failingUrl);
			}

			/**
			 * Returning true keeps the WebView from navigating by itself. The URL is resolved off
			 * the UI thread and then routed by routeUrl.
			 */
			public boolean shouldOverrideUrlLoading(WebView webview, final String url)
			{
				AdHelper.log("Click url: " + url + "  " + Thread.currentThread());
				(new AsyncTask()
				{
					ProgressDialog dialog;
					protected String resolveUrl(Void avoid[])
					{
						// resolveRedirect follows up to 10 http(s) redirects by hand and returns
						// the last URL it reaches.
						return AdHelper.resolveRedirect(url);
					}

					// The order of checks matters. Play Store https links must be caught before
					// the generic http(s) case. A URL matching no prefix leaves the ad open.
					protected void routeUrl(String resolvedUrl)
					{
						dialog.dismiss();
						AdHelper.log("Click final url: " + resolvedUrl);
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
						// Any other web link closes the ad and opens in a browser through
						// openLink.
						if(resolvedUrl.startsWith("http://") || resolvedUrl.startsWith("https://"))
						{
							AdAct.closeAd(act);
							GCMHelper.openLink(act, resolvedUrl);
							return;
						}
						if(resolvedUrl.startsWith("close:"))
							AdAct.closeAd(act);
						else
						if(resolvedUrl.startsWith("redirect:"))
						{
							// "redirect:" links are reloaded in the ad view over http
							resolvedUrl = resolvedUrl.replace("redirect:", "http://");
							AdHelper.log("New Url: " + resolvedUrl);
							// Unlike the other cases, the ad stays open and the new URL is loaded
							// into the same static WebView.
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

					// Shows a non-cancelable, untitled, transparent progress dialog while the URL
					// resolves. The 5000 ms timer dismisses it even if resolving takes longer;
					// routeUrl also dismisses it when done.
					protected void onPreExecute()
					{
						dialog = new ProgressDialog(act);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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

	/**
	 * The no-argument a() does nothing; a(list) stores the filtered list and relaunches the
	 * activity.
	 */
	static class PingListCallback implements b_2
	{
	    final AdAct act;
	    
	    PingListCallback(final AdAct paramAdAct) {
	        act = paramAdAct;
	    }
	    
	    @Override
	    public void a() {
	    }
	    
	    @Override
	    public void a(final ArrayList pingListAd) {
	        // The loop below only logs each returned ad; pingList takes its real value from
	        // buildPingList at the line after it.
	        AdAct.setPingList(new ArrayList<>());
	        for (int i = 0; i < pingListAd.size(); ++i) {
	            final String title = ((com.pingstart.adsdk.a.a_2) pingListAd.get(i)).b();
	            final String description = ((com.pingstart.adsdk.a.a_2) pingListAd.get(i)).c();
	            final String icon = ((com.pingstart.adsdk.a.a_2) pingListAd.get(i)).d();
	            final double rating = ((com.pingstart.adsdk.a.a_2) pingListAd.get(i)).a();
	            AdHelper.log("Test Ping Starttttttt : packageName = " + ((com.pingstart.adsdk.a.a_2) pingListAd.get(i)).e() + ", title = " + title + ", des = " + description + ", icon = " + icon + ", rating = " + rating);
	        }
	        // Keeps only ads whose package is not installed. For example, if 5 ads come back and 2
	        // are installed, 3 are kept and "3/5" is logged.
	        AdAct.setPingList(AdHelper.buildPingList(act, pingListAd));
	        AdHelper.log("number ping used / ping return = " + AdAct.getPingList().size() + "/" + pingListAd.size());
	        GATracker.tracker(act, AdAct.getCategory(act), AdAct.getAdShow(act) + "Received", AdAct.getAdType(act), act.getPackageName(), null);
	        // All five extras are carried over so that the relaunched showPing takes the dialog
	        // branch with pingList already set.
	        final Intent intent = new Intent(act, AdAct.class);
	        intent.putExtra("ads_id", AdAct.getAdLink(act));
	        intent.putExtra("dev_id", AdAct.getDevId(act));
	        intent.putExtra("ads_show", AdAct.getAdShow(act));
	        intent.putExtra("ads_type", AdAct.getAdType(act));
	        intent.putExtra("show_dialog", AdAct.shouldShowDialog(act));
	        // Unlike the link path in LinkFetchTask, this activity is not finished before the new one
	        // starts.
	        act.startActivity(intent);
	    }
	}

	/**
	 * Maps each offer-wall result to a host callback and a tracked event.
	 */
	static class OfferWallCallback implements CallbackResponse
	{
	    final AdAct act;
	    
	    OfferWallCallback(final AdAct paramAdAct) {
	        act = paramAdAct;
	    }
	    
	    @Override
	    public void onConfirmation(final CallbackResponse.TYPE type) {
	        // The activity finishes first, whatever the result.
	        act.finish();
	        final String offerResult = AdAct.getOfferResult(act, type);
	        String eventSuffix = "";
	        // ALREADY_SHOWING counts as Opened. NO_CONNECTION and SHOW_ERROR count as Failed, with
	        // the result name as the message. BACK and QUIT count as Dismissed. Any other name
	        // leaves the suffix empty.
	        if (offerResult.equals("OFFERWALL_ALREADY_SHOWING")) {
	            eventSuffix = "Opened";
	            if (RangerStart.adsListener != null) {
	                RangerStart.adsListener.OnOpendListener(AdAct.getAdShow(act), "");
	            }
	        }
	        else if (!offerResult.equals("OFFERWALL_NO_CONNECTION") && !offerResult.equals("OFFERWALL_SHOW_ERROR")) {
	            if (offerResult.equals("OFFERWALL_BACK") || offerResult.equals("OFFERWALL_QUIT")) {
	                eventSuffix = "Dismissed";
	                if (RangerStart.adsListener != null) {
	                    RangerStart.adsListener.OnDismissListener(AdAct.getAdShow(act), "");
	                }
	            }
	        }
	        else {
	            eventSuffix = "Failed";
	            if (RangerStart.adsListener != null) {
	                RangerStart.adsListener.OnFailedListener(AdAct.getAdShow(act), "", offerResult);
	            }
	        }
	        // An empty suffix means no event is tracked or logged.
	        if (!eventSuffix.equalsIgnoreCase("")) {
	            GATracker.tracker(act, AdAct.getCategory(act), AdAct.getAdShow(act) + eventSuffix, AdAct.getAdType(act), act.getPackageName(), null);
	            AdHelper.log("Mobilecore " + eventSuffix);
	        }
	    }
	}

	/**
	 * Listener for the list load. b() reports a failure with the message "onError"; a() does
	 * nothing.
	 */
	static class PingErrorListener implements com.pingstart.adsdk.a_2
	{
	    final AdAct act;
	    
	    PingErrorListener(final AdAct paramAdAct) {
	        act = paramAdAct;
	    }
	    
	    public void a() {
	    }
	    
	    public void b() {
	        if (RangerStart.adsListener != null) {
	            RangerStart.adsListener.OnFailedListener(AdAct.getAdShow(act), "", "onError");
	        }
	        GATracker.tracker(act, AdAct.getCategory(act), AdAct.getAdShow(act) + "Failed", AdAct.getAdType(act), act.getPackageName(), null);
	    }

	}

	/**
	 * The user's tap on "Install" in the ping dialog.
	 */
	static class InstallClickListener implements DialogInterface.OnClickListener
	{
		final AdAct act;
		final com.pingstart.adsdk.a.a_2 ad;
		
		InstallClickListener(AdAct adact, com.pingstart.adsdk.a.a_2 pingAd)
		{
			act = adact;
			ad = pingAd;
		}

		public void onClick(DialogInterface dialogInterface, int i)
		{
			// Opens the store page, then hideAd clears pingList and finishes the activity. The
			// host hears a dismiss, and the tap is tracked as Clicked.
			AdAct.handleAd(act, ad);
			AdAct.hideAd(act);
			
			if(RangerStart.adsListener != null)
				RangerStart.adsListener.OnDismissListener(AdAct.getAdShow(act), "");
			
			GATracker.tracker(act, AdAct.getCategory(act), AdAct.getAdShow(act) + "Clicked", AdAct.getAdType(act), act.getPackageName(), null);
			
		}


	}

	/**
	 * Cancel reports a dismiss but tracks no event.
	 */
	static class CancelClickListener implements DialogInterface.OnClickListener
		{
			final AdAct act;

			CancelClickListener(AdAct adact)
			{
				act = adact;
			}

			public void onClick(DialogInterface dialogInterface, int i)
			{
				dialogInterface.dismiss();
				AdAct.hideAd(act);
				if(RangerStart.adsListener != null)
					RangerStart.adsListener.OnDismissListener(AdAct.getAdShow(act), "");
			}


	}

	/**
	 * Downloads the dialog icon off the UI thread, then shows the dialog on the UI thread.
	 */
	static class DialogIconLoader extends Thread
	{
		final AdAct act;
		final String url;

		DialogIconLoader(AdAct adAct, String str)
		{
			act = adAct;
			url = str;
		}

		public void run()
		{
			try
			{
				// An empty icon URL skips the download, and the dialog is shown without an icon.
				if(!url.equalsIgnoreCase(""))
				{
					final Bitmap icon = BitmapLoader.loadBitmap(url);
					// This runnable is queued on the UI thread before the one that shows the
					// dialog, so the icon is set before the dialog appears.
					act.runOnUiThread(new Runnable() {

						public void run()
						{
							if(icon != null)
							{
								// Whatever its source size, the icon is scaled to 350 by 350
								// pixels.
								Bitmap bitmap2 = Bitmap.createScaledBitmap(icon, 350, 350, true);
								BitmapDrawable dr = new BitmapDrawable(bitmap2);
								AdAct.getDialog().setIcon(dr);
							}
						}

					});
				}
				act.runOnUiThread(new Runnable() {

					public void run()
					{
						try {
							// Any exception from show is printed and ignored, so the thread does
							// not fail because of it.
							AdAct.getDialog().show();
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}
					}

				});
			}
			catch(Exception exception)
			{
			}
		}

	}
}
