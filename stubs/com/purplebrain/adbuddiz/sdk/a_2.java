// Stand-in for the AdBuddiz SDK: a_2 the interstitial, a_3 the rewarded video; no ad is fetched or drawn.
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class a_2
{
	private static String publisherKey;
	/** The delegate, for a test to click or close the ad as the user would. */
	public static b_2 delegate;

	public static void a(String key)
	{
		publisherKey = key;
	}

	/** Caches an ad; the delegate hears of it later, on the main looper. */
	public static void a(Activity activity)
	{
		post(new Runnable()
		{
			public void run()
			{
				if(hasKey())
					delegate.didCacheAd();
				else
					delegate.didFailToShowAd(new c_2(f_2.MISSING_PUBLISHER_KEY.name()));
			}
		});
	}

	public static void a(b_2 d)
	{
		delegate = d;
	}

	public static void b(Activity activity)
	{
		delegate.didShowAd();
	}

	static boolean hasKey()
	{
		return publisherKey != null && !publisherKey.equals("");
	}

	static void post(Runnable r)
	{
		new Handler(Looper.getMainLooper()).post(r);
	}

	public static class a_3
	{
		/** The delegate, for a test to watch the video to its end or leave it. */
		public static e_2 delegate;

		public static void a(Activity activity)
		{
			post(new Runnable()
			{
				public void run()
				{
					if(hasKey())
						delegate.didFetch();
					else
						delegate.didFail(f_2.MISSING_PUBLISHER_KEY);
				}
			});
		}

		public static void a(e_2 d)
		{
			delegate = d;
		}

		/** The video plays until the user watches it to the end or leaves it. */
		public static void b(Activity activity) { }
	}
}
