package com.drarerix.rangermob.ads;

import com.google.android.gms.ads.AdListener;
import com.drarerix.rangermob.RangerStart;
import com.drarerix.rangermob.helper.AdHelper;
import com.drarerix.rangermob.helper.GATracker;

	/**
	 * Admob listener for AdAct. Each event is tracked with the show name plus a suffix, so show
	 * "exit" closing gives "exitDismissed". Closing, failing and leaving the app all finish the
	 * activity; loading and opening leave it running.
	 */
	class AdAct$1 extends AdListener			
	{
		final AdAct act;

		AdAct$1(AdAct adAct)
		{
			act = adAct;
		}

		@Override
		public void onAdClosed()
		{
			GATracker.tracker(act, AdAct.getCategory(act), (new StringBuilder(String.valueOf(AdAct.getAdShow(act)))).append("Dismissed").toString(), AdAct.getAdType(act), act.getPackageName(), null);
            if(RangerStart.adsListener != null)
            	RangerStart.adsListener.OnDismissListener(AdAct.getAdShow(act), "");
            act.finish();
            AdHelper.log("Admob closed");
		}
		@Override
		public void onAdFailedToLoad(int errorCode)
		{
			// The error code is turned into text, and the listener gets that text as its failure
			// message.
			String message = "onAdFailedToLoad: " + AdAct.getErrorText(errorCode);
			if(RangerStart.adsListener != null)
				RangerStart.adsListener.OnFailedListener(AdAct.getAdShow(act), "", message);
			GATracker.tracker(act, AdAct.getCategory(act), (new StringBuilder(String.valueOf(AdAct.getAdShow(act)))).append("Failed").toString(), AdAct.getAdType(act), act.getPackageName(), null);
            AdHelper.log("Admob failed");
            act.finish();
		}
		@Override
		public void onAdLeftApplication()
		{
			// Leaving the app is tracked as a click but reported to the listener as a dismissal.
			GATracker.tracker(act, AdAct.getCategory(act), (new StringBuilder(String.valueOf(AdAct.getAdShow(act)))).append("Clicked").toString(), AdAct.getAdType(act), act.getPackageName(), null);
            if(RangerStart.adsListener != null)
            	RangerStart.adsListener.OnDismissListener(AdAct.getAdShow(act), "");
            act.finish();
            AdHelper.log("Admob left Application");
		}
		@Override
		public void onAdLoaded()
		{
			// onAdReady runs before "Received" is tracked.
			act.onAdReady();
			GATracker.tracker(act, AdAct.getCategory(act), (new StringBuilder(String.valueOf(AdAct.getAdShow(act)))).append("Received").toString(), AdAct.getAdType(act), act.getPackageName(), null);
            AdHelper.log("Admob Received");
		}
		@Override
		public void onAdOpened()
		{
			if(RangerStart.adsListener != null)
                RangerStart.adsListener.OnOpendListener(AdAct.getAdShow(act), "");
			GATracker.tracker(act, AdAct.getCategory(act), (new StringBuilder(String.valueOf(AdAct.getAdShow(act)))).append("Opened").toString(), AdAct.getAdType(act), act.getPackageName(), null);
            AdHelper.log("Admob Opened");
		}
		
		}
