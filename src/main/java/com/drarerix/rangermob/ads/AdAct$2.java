package com.drarerix.rangermob.ads;

import com.drarerix.rangermob.helper.GATracker;

/**
 * a() tracks a click and b() tracks a failure. Neither notifies RangerStart.adsListener.
 */
class AdAct$2 implements com.pingstart.adsdk.a_2
	{
		final AdAct act;

		AdAct$2(AdAct adAct)
		{
			act = adAct;
		}

		public void a()
		{
			GATracker.tracker(act, AdAct.getCategory(act), (new StringBuilder(String.valueOf(AdAct.getAdShow(act)))).append("Clicked").toString(), AdAct.getAdType(act), act.getPackageName(), null);
		}

		public void b()
		{
			GATracker.tracker(act, AdAct.getCategory(act), (new StringBuilder(String.valueOf(AdAct.getAdShow(act)))).append("Failed").toString(), AdAct.getAdType(act), act.getPackageName(), null);
		}
	}
