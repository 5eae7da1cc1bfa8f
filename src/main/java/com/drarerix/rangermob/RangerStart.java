package com.drarerix.rangermob;

/**
 * Entry point for the host app, which sets the listener that every ad event is reported to.
 */
public class RangerStart
{
	public static AdsListener adsListener;
}
