// Stand-in for MobileCore's offer wall: it shows no offers; the wall stays open until the user leaves.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MobileCore
{
	private static String devHash;
	private static CallbackResponse openWall;

	public static void init(Activity activity, String hash)
	{
		devHash = hash;
	}

	public static void showOfferWall(Activity activity, final CallbackResponse callback)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				if(devHash == null || devHash.equals(""))
					callback.onConfirmation(CallbackResponse.TYPE.OFFERWALL_SHOW_ERROR);
				else
				if(openWall != null)
					callback.onConfirmation(CallbackResponse.TYPE.OFFERWALL_ALREADY_SHOWING);
				else
					openWall = callback;
			}
		});
	}

	/**
	 * The user leaves the open wall, with OFFERWALL_BACK or OFFERWALL_QUIT.
	 */
	public static void leaveOfferWall(CallbackResponse.TYPE type)
	{
		CallbackResponse callback = openWall;
		openWall = null;
		callback.onConfirmation(type);
	}
}
