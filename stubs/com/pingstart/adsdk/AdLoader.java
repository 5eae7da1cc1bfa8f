// Stand-in for the ping ad SDK's loader: serves the ads put in its inventory, over no network.
package com.pingstart.adsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class AdLoader
{
	/** The ads the network has to offer, put in by the caller. */
	public static ArrayList inventory = new ArrayList();
	/** The interstitial on screen, for a test to tap as the user would. */
	public static AdLoader showing;
	private final String slot;
	private a_2 listener;

	public AdLoader(Context context, String slot, String appId)
	{
		this.slot = slot;
	}

	public void setListener(a_2 listener)
	{
		this.listener = listener;
	}

	public void loadList(final b_2 callback)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				if(hasAds())
					callback.a(new ArrayList(inventory));
			}
		});
	}

	public void showInterstitial()
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				if(hasAds())
					showing = AdLoader.this;
			}
		});
	}

	public void tap()
	{
		listener.a();
	}

	private boolean hasAds()
	{
		if(!slot.equals("") && !inventory.isEmpty())
			return true;
		listener.b();
		return false;
	}
}
