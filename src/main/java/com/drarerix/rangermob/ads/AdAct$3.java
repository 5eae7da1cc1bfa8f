package com.drarerix.rangermob.ads;

import android.content.Intent;
import android.os.AsyncTask;

import com.drarerix.rangermob.RangerStart;
import com.drarerix.rangermob.helper.AdHelper;
import com.drarerix.rangermob.helper.GATracker;
import com.drarerix.rangermob.helper.PageFetcher;

/**
 * Fetches the page at the ad link in the background. An empty result counts as a failure.
 */
class AdAct$3 extends AsyncTask
{
	final AdAct act;

	AdAct$3(AdAct adAct)
	{
		act = adAct;
	}

	protected String fetchLink(Void avoid[])
	{
		String s;
		
		// Starts empty so that an exception during the fetch reads as a failure in showLinkResult.
		s = "";
		
		try
		{
			AdHelper.log((new StringBuilder("smart ads linkshow = ")).append(AdAct.getAdLink(act)).toString());
			s = PageFetcher.fetchPage(AdAct.getAdLink(act));
		}
		catch(Exception exception) { }
		return s;
	}

	protected void showLinkResult(String s)
	{
		if(s.equalsIgnoreCase(""))
		{
			AdHelper.log("Webview loading error!");
			// The failure is tracked only when a listener is set.
			if(RangerStart.adsListener != null)
            {
				RangerStart.adsListener.OnFailedListener(AdAct.getAdShow(act), "", "linkShow = empty");
				GATracker.tracker(act, AdAct.getCategory(act), (new StringBuilder(String.valueOf(AdAct.getAdShow(act)))).append("Failed").toString(), AdAct.getAdType(act), act.getPackageName(), null);
            }
		} else
		{
			AdHelper.log("Webview loading done!");
			GATracker.tracker(act, AdAct.getCategory(act), (new StringBuilder(String.valueOf(AdAct.getAdShow(act)))).append("Received").toString(), AdAct.getAdType(act), act.getPackageName(), null);
            // The link is cleared, and the fetched page text becomes "ads_id" for a new AdAct.
            // This activity finishes before the new one starts.
            AdAct.setAdLink(act, "");
			Intent intent = new Intent(act, AdAct.class);
			intent.putExtra("ads_id", s);
			intent.putExtra("ads_show", AdAct.getAdShow(act));
			intent.putExtra("ads_type", AdAct.getAdType(act));
			act.finish();
			act.startActivity(intent);
		}
	}

	@Override
	protected Object doInBackground(Object aobj[])
	{
		return fetchLink((Void[])aobj);
	}

	@Override
	protected void onPostExecute(Object obj)
	{
		showLinkResult((String)obj);
	}
}
