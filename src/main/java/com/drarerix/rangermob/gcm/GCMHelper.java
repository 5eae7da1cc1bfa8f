/*
 * Opens a url in whatever app handles it, through an ACTION_VIEW intent. openGooglePlay does no
 * more than openLink.
 */
package com.drarerix.rangermob.gcm;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class GCMHelper
{
	public static void openGooglePlay(Context context, String url)
	{
		openLink(context, url);
	}

	public static void openLink(Context context, String url)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// NEW_TASK lets a context that is not an activity start the intent.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
