package com.drarerix.rangermob.ads;

import android.content.DialogInterface;

import com.drarerix.rangermob.RangerStart;
import com.drarerix.rangermob.helper.GATracker;

/**
 * Dialog button for a ping ad. Handles the chosen ad and hides the ad view. The listener gets a
 * dismissal, while tracking records a click.
 */
class AdAct$8 implements DialogInterface.OnClickListener
{
	final AdAct act;
	final com.pingstart.adsdk.a.a_2 ad;
	
	AdAct$8(AdAct adact, com.pingstart.adsdk.a.a_2 adPingList)
	{
		act = adact;
		ad = adPingList;
	}

	public void onClick(DialogInterface dialogInterface, int i)
	{
		AdAct.handleAd(act, ad);
		AdAct.hideAd(act);
		
		if(RangerStart.adsListener != null)
			RangerStart.adsListener.OnDismissListener(AdAct.getAdShow(act), "");
		
		GATracker.tracker(act, AdAct.getCategory(act), (new StringBuilder(String.valueOf(AdAct.getAdShow(act)))).append("Clicked").toString(), AdAct.getAdType(act), act.getPackageName(), null);
		
	}


}
