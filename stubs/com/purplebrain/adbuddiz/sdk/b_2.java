// Stand-in for the AdBuddiz SDK's interstitial delegate.
package com.purplebrain.adbuddiz.sdk;

public interface b_2
{
	void didCacheAd();

	void didClick();

	void didFailToShowAd(c_2 error);

	void didHideAd();

	void didShowAd();
}
