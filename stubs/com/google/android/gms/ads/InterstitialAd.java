// Stand-in for the Google Mobile Ads SDK's interstitial: no ad is fetched or drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd
{
	/** The interstitial on screen, for a test to close as the user would. */
	public static InterstitialAd showing;
	private String adUnitId;
	private AdListener adListener;

	public InterstitialAd(Context context) { }

	public void setAdUnitId(String id)
	{
		adUnitId = id;
	}

	public void setAdListener(AdListener listener)
	{
		adListener = listener;
	}

	public void loadAd(AdRequest request)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				if(adUnitId == null || adUnitId.equals(""))
					adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
				else
					adListener.onAdLoaded();
			}
		});
	}

	public void show()
	{
		showing = this;
		adListener.onAdOpened();
	}

	public void close()
	{
		showing = null;
		adListener.onAdClosed();
	}
}
