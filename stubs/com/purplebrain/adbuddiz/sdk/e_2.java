// Stand-in for the AdBuddiz SDK's rewarded video delegate.
package com.purplebrain.adbuddiz.sdk;

public interface e_2
{
	void didComplete();

	void didFail(f_2 error);

	void didFetch();

	void didNotComplete();
}
