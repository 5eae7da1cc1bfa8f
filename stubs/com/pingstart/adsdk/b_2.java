// Stand-in for the ping ad SDK's ad list callback: a(list) gets the ads.
package com.pingstart.adsdk;

import java.util.ArrayList;

public interface b_2
{
	void a();

	void a(ArrayList ads);
}
