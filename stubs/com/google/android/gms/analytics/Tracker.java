// Stand-in for Google Analytics' tracker: each hit is written to the log under the tag "GAv4".
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker
{
	private final String trackingId;
	private String appName;

	Tracker(String trackingId)
	{
		this.trackingId = trackingId;
	}

	public void setAppName(String name)
	{
		appName = name;
	}

	public void send(Map<String, String> hit)
	{
		Log.i("GAv4", trackingId + " app=" + appName + " " + hit);
	}
}
