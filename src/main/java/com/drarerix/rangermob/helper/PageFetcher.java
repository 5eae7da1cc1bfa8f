/*
 * Downloads a url into memory and decodes it as UTF-8, disconnecting whether or not the read
 * succeeds.
 */
package com.drarerix.rangermob.helper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PageFetcher
{
	/**
	 * The page body as UTF-8 text. Throws when the page can't be read.
	 */
	public static String fetchPage(String url) throws IOException
	{
		HttpURLConnection con = (HttpURLConnection)new URL(url).openConnection();
		try
		{
			// getInputStream throws for an error status such as 404, and LinkFetchTask turns that
			// into an empty result.
			InputStream in = con.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte buf[] = new byte[4096];
			for(int n; (n = in.read(buf)) != -1;)
				out.write(buf, 0, n);
			// Decoding once at the end keeps a multi-byte character whole even when it is split
			// across two 4096-byte reads.
			return out.toString("UTF-8");
		}
		finally
		{
			con.disconnect();
		}
	}
}
