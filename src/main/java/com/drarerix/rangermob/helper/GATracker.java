/*
 * Sends one analytics event per call, building a new tracker each time for the chosen property and
 * tagging it with the app name.
 */
package com.drarerix.rangermob.helper;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class GATracker
{
	// The library's own property, used when the caller gives no id. A placeholder value.
	public static final String PROPERTY_ID = "UA-00000000-0";

	public static void tracker(Context context, String category, String action, String label, String appName, String gaId)
	{
		// A null or empty gaId falls back to PROPERTY_ID. Every AdAct call passes null, so AdAct's
		// hits always go to PROPERTY_ID.
		Tracker tracker = GoogleAnalytics.getInstance(context).newTracker(gaId == null || gaId.equals("") ? PROPERTY_ID : gaId);
		tracker.setAppName(appName);
		tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
	}
}
