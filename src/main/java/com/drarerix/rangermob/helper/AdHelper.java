package com.drarerix.rangermob.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.pingstart.adsdk.a.a_2;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;

public class AdHelper
{
	private static final String TAG = "RangerMob";
	private static final int MAX_REDIRECTS = 10;

	public static void log(String msg)
	{
		Log.d(TAG, msg);
	}

	/**
	 * Follows http(s) redirects by hand, so that a redirect to another scheme (market://) is
	 * seen. Returns the last url reached, also on an error.
	 */
	public static String resolveRedirect(String url)
	{
		try
		{
			for(int i = 0; i < MAX_REDIRECTS && (url.startsWith("http://") || url.startsWith("https://")); i++)
			{
				HttpURLConnection con = (HttpURLConnection)new URL(url).openConnection();
				con.setInstanceFollowRedirects(false);
				String location = con.getHeaderField("Location");
				con.disconnect();
				if(location == null)
					break;
				url = new URI(url).resolve(location).toString();
			}
		}
		catch(Exception exception) { }
		return url;
	}

	/**
	 * The ads whose package is not installed yet.
	 */
	public static ArrayList buildPingList(Context context, ArrayList ads)
	{
		ArrayList list = new ArrayList();
		for(Object ad : ads)
		{
			try
			{
				context.getPackageManager().getPackageInfo(((a_2)ad).e(), 0);
			}
			catch(PackageManager.NameNotFoundException e)
			{
				list.add(ad);
			}
		}
		return list;
	}
}
