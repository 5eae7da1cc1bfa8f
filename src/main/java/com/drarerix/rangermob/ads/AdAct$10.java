package com.drarerix.rangermob.ads;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.drarerix.rangermob.helper.BitmapLoader;

/**
 * Loads the dialog icon off the UI thread, then shows the dialog on the UI thread.
 */
class AdAct$10 extends Thread
{
	final AdAct act;
	final String url;

	AdAct$10(AdAct adAct, String str)
	{
		act = adAct;
		url = str;
	}

	public void run()
	{
		try
		{
			// An empty url skips the icon, but the dialog is still shown.
			if(!url.equalsIgnoreCase(""))
			{
				final Bitmap icon = BitmapLoader.loadBitmap(url);
				act.runOnUiThread(new Runnable() {

					public void run()
					{
						if(icon != null)
						{
							// The icon is scaled to 350x350 whatever its source size.
							Bitmap bitmap2 = Bitmap.createScaledBitmap(icon, 350, 350, true);
							BitmapDrawable dr = new BitmapDrawable(bitmap2);
							AdAct.getDialog().setIcon(dr);
						}
					}

				});
			}
			act.runOnUiThread(new Runnable() {

				public void run()
				{
					try {
						AdAct.getDialog().show();
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}

			});
		}
		catch(Exception exception)
		{
		}
	}

}
