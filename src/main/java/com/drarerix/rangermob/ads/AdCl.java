/*
 * Reports AdBuddiz interstitial events both to the host listener and to analytics. The public On*
 * methods fix the category to "Ads" and pass their work to the package-level opened, failed and
 * dismissed helpers, which VideoCl also calls with its own category. Each helper first notifies
 * RangerStart.adsListener, if one is set, with the show name and param. It then tracks the show
 * name plus an event suffix through track, so show "inters" opening gives the action
 * "intersOpened".
 */
package com.drarerix.rangermob.ads;

import android.app.Activity;

import com.drarerix.rangermob.RangerStart;
import com.drarerix.rangermob.helper.GATracker;

/**
 * AdBuddiz interstitial reports: the host listener gets param, analytics the ga id.
 */
public class AdCl
{
	public static void OnOpened(Activity act, String show, String type, String gaID, String param)
	{
		opened(act, "Ads", show, type, gaID, param);
	}

	public static void OnFailed(Activity act, String show, String type, String gaID, String param, String error)
	{
		failed(act, "Ads", show, type, gaID, param, error);
	}

	public static void OnDismissed(Activity act, String show, String type, String gaID, String param)
	{
		dismissed(act, "Ads", show, type, gaID, param);
	}

	static void opened(Activity act, String category, String show, String type, String gaID, String param)
	{
		if(RangerStart.adsListener != null)
			RangerStart.adsListener.OnOpendListener(show, param);
		track(act, category, show + "Opened", type, gaID);
	}

	static void failed(Activity act, String category, String show, String type, String gaID, String param, String error)
	{
		if(RangerStart.adsListener != null)
			RangerStart.adsListener.OnFailedListener(show, param, error);
		track(act, category, show + "Failed", type, gaID);
	}

	static void dismissed(Activity act, String category, String show, String type, String gaID, String param)
	{
		if(RangerStart.adsListener != null)
			RangerStart.adsListener.OnDismissListener(show, param);
		track(act, category, show + "Dismissed", type, gaID);
	}

	/**
	 * The hit's app name is always the calling activity's package. gaID picks the analytics
	 * property, and GATracker falls back to its own id when gaID is null or empty.
	 */
	static void track(Activity act, String category, String action, String type, String gaID)
	{
		GATracker.tracker(act, category, action, type, act.getPackageName(), gaID);
	}
}
