package com.drarerix.rangermob;

/**
 * Host app listener. show is the ad's "ads_show" extra, param the host's own parameter.
 */
public interface AdsListener
{
	void OnOpendListener(String show, String param);

	void OnFailedListener(String show, String param, String message);

	void OnDismissListener(String show, String param);
}
