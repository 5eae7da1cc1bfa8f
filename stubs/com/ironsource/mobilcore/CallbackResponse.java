// Stand-in for MobileCore's offer wall callback and its results.
package com.ironsource.mobilcore;

public interface CallbackResponse
{
	enum TYPE
	{
		OFFERWALL_ALREADY_SHOWING, OFFERWALL_NO_CONNECTION, OFFERWALL_SHOW_ERROR, OFFERWALL_BACK, OFFERWALL_QUIT
	}

	void onConfirmation(TYPE type);
}
