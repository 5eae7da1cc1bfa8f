package com.drarerix.rangermob.ads;

import android.content.DialogInterface;

import com.drarerix.rangermob.RangerStart;

/**
 * Dismiss button. Closes the dialog and hides the ad, and tells the listener. Nothing is tracked.
 */
class AdAct$9 implements android.content.DialogInterface.OnClickListener
	{
		final AdAct act;

		AdAct$9(AdAct adact)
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
