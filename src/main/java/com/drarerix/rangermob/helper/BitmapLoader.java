package com.drarerix.rangermob.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

public class BitmapLoader
{
	/**
	 * The image at url, or null when it can't be read or decoded.
	 */
	public static Bitmap loadBitmap(String url)
	{
		try
		{
			InputStream in = new URL(url).openStream();
			try
			{
				return BitmapFactory.decodeStream(in);
			}
			finally
			{
				in.close();
			}
		}
		catch(Exception exception)
		{
			return null;
		}
	}
}
