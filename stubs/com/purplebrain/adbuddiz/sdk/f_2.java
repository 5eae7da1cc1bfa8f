// Stand-in for the AdBuddiz SDK's rewarded video errors.
package com.purplebrain.adbuddiz.sdk;

public enum f_2
{
	MISSING_PUBLISHER_KEY, FETCHING_AD, AD_IS_ALREADY_ON_SCREEN
}
