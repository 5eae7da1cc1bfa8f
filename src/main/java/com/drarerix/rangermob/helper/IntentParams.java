/*
 * Helpers that read ad intent extras with a default and classify the show name, ignoring case.
 */
package com.drarerix.rangermob.helper;

import android.content.Intent;

public class IntentParams
{
	public static String getString(Intent intent, String key, String def)
	{
		String s = intent.getStringExtra(key);
		// A missing extra yields def, so AdAct, which passes "", never holds a null field.
		return s == null ? def : s;
	}

	public static boolean isInterstitialShow(String show)
	{
		// Any other name, such as "banner", is not an interstitial show.
		return show.equalsIgnoreCase("start") || show.equalsIgnoreCase("inters") || show.equalsIgnoreCase("exit");
	}

	/**
	 * After the exit ad the host activity closes.
	 */
	public static boolean isCloseOnShow(String show)
	{
		return show.equalsIgnoreCase("exit");
	}
}
