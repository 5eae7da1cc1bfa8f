// Stand-in for the AdBuddiz SDK's interstitial error; a() is its text.
package com.purplebrain.adbuddiz.sdk;

public class c_2
{
	private final String text;

	c_2(String text)
	{
		this.text = text;
	}

	public String a()
	{
		return text;
	}
}
