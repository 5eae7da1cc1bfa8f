// Stand-in for the ping ad SDK's ad listener: a() on a click, b() on an error.
package com.pingstart.adsdk;

public interface a_2
{
	void a();

	void b();
}
