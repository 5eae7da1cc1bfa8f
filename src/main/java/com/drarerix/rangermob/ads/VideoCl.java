/*
 * Maps AdBuddiz rewarded-video events onto AdCl's helpers with "Video" as the category, so their
 * hits are grouped apart from interstitial hits.
 */
package com.drarerix.rangermob.ads;

import android.app.Activity;

/**
 * AdBuddiz rewarded video reports, as AdCl's under the "Video" category. Loaded and ended are
 * only tracked.
 */
public class VideoCl
{
	private static final String category = "Video";

	/**
	 * param is not used here because no listener call is made. For show "start", only a
	 * "startReceived" hit goes out.
	 */
	public static void OnLoaded(Activity act, String show, String type, String gaID, String param)
	{
		AdCl.track(act, category, show + "Received", type, gaID);
	}

	public static void OnOpened(Activity act, String show, String type, String gaID, String param)
	{
		AdCl.opened(act, category, show, type, gaID, param);
	}

	public static void OnEnded(Activity act, String show, String type, String gaID, String param)
	{
		AdCl.track(act, category, show + "Ended", type, gaID);
	}

	public static void OnFailed(Activity act, String show, String type, String gaID, String param, String error)
	{
		AdCl.failed(act, category, show, type, gaID, param, error);
	}

	public static void OnDismissed(Activity act, String show, String type, String gaID, String param)
	{
		AdCl.dismissed(act, category, show, type, gaID, param);
	}
}
