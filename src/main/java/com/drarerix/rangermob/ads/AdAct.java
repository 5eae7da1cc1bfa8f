package com.drarerix.rangermob.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;
import com.pingstart.adsdk.AdLoader;
import com.drarerix.rangermob.RangerStart;
import com.drarerix.rangermob.gcm.GCMHelper;
import com.drarerix.rangermob.helper.GATracker;
import com.drarerix.rangermob.helper.IntentParams;

import java.util.ArrayList;

/**
 * Shows one ad from the network that the "ads_type" extra names and hands each network its
 * callback (AdAct$1 to AdAct$10).
 */
public class AdAct extends Activity
{
	static boolean pageLoaded;
	static WebView webView;
	private static ArrayList pingList;
	private static AlertDialog dialog;
	private String adLink;
	private String adShow;
	private String adType;
	private String devId;
	private boolean showDialog;
	private String category = "Ads";
	private InterstitialAd interstitialAd;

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

	static String getOfferResult(AdAct act, CallbackResponse.TYPE type)
	{
		return type.name();
	}

	static void closeAd(AdAct act)
	{
		if(RangerStart.adsListener != null)
			RangerStart.adsListener.OnDismissListener(act.adShow, "");
		GATracker.tracker(act, act.category, (new StringBuilder(String.valueOf(act.adShow))).append("Dismissed").toString(), act.adType, act.getPackageName(), null);
		act.finish();
	}

	static void hideAd(AdAct act)
	{
		pingList = null;
		act.finish();
	}

	static void handleAd(AdAct act, com.pingstart.adsdk.a.a_2 ad)
	{
		GCMHelper.openGooglePlay(act, "market://details?id=" + ad.e());
	}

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
		if(adType.equalsIgnoreCase("admob"))
		{
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(adLink);
			interstitialAd.setAdListener(new AdAct$1(this));
			interstitialAd.loadAd(new AdRequest.Builder().build());
		} else
		if(adType.equalsIgnoreCase("smart"))
		{
			if(adLink.startsWith("http://") || adLink.startsWith("https://"))
			{
				new AdAct$3(this).execute(new Void[0]);
				return;
			}
			webView = new WebView(this);
			webView.setWebViewClient(new AdAct$4(this));
			setContentView(webView);
			webView.loadDataWithBaseURL(null, adLink, "text/html", "utf-8", null);
		} else
		if(adType.equalsIgnoreCase("ping"))
			showPing();
		else
		if(adType.equalsIgnoreCase("mobilecore"))
		{
			MobileCore.init(this, devId);
			MobileCore.showOfferWall(this, new AdAct$6(this));
		} else
		if(adType.equalsIgnoreCase("adbuddiz"))
			new AdBuddiz(intent).loadAdsAct(this);
		else
			finish();
	}

	/**
	 * Without show_dialog the ping SDK shows its own interstitial. With it, the ad list is
	 * requested first (AdAct$5 relaunches this activity), then the first ad kept is offered in a
	 * dialog.
	 */
	private void showPing()
	{
		AdLoader loader = new AdLoader(this, adLink, devId);
		if(!showDialog)
		{
			loader.setListener(new AdAct$2(this));
			loader.showInterstitial();
			finish();
		} else
		if(pingList == null)
		{
			loader.setListener(new AdAct$7(this));
			loader.loadList(new AdAct$5(this));
		} else
		if(pingList.isEmpty())
		{
			pingList = null;
			finish();
		} else
		{
			com.pingstart.adsdk.a.a_2 ad = (com.pingstart.adsdk.a.a_2)pingList.get(0);
			dialog = new AlertDialog.Builder(this).setTitle(ad.b()).setMessage(ad.c()).setPositiveButton("Install", new AdAct$8(this, ad)).setNegativeButton("Cancel", new AdAct$9(this)).create();
			new AdAct$10(this, ad.d()).start();
		}
	}
}
