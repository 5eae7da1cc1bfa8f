/*
 * Wraps an ad SDK so that an Activity can show an interstitial or a video ad, with all settings
 * read from the launching Intent. The constructor copies five string extras once, and every AdCl
 * or VideoCl report passes four of them on unchanged. Show paths run only when
 * IntentParams.isInterstitialShow accepts the ads_show value. Finishing the activity after a
 * click, a hide, a failure or a back press is gated by isCloseOnShow on that same value.
 */
package com.drarerix.rangermob.ads;

import android.app.Activity;
import android.content.Intent;

import com.purplebrain.adbuddiz.sdk.a_2;
import com.purplebrain.adbuddiz.sdk.a_2.a_3;
import com.purplebrain.adbuddiz.sdk.b_2;
import com.purplebrain.adbuddiz.sdk.c_2;
import com.purplebrain.adbuddiz.sdk.e_2;
import com.purplebrain.adbuddiz.sdk.f_2;
import com.drarerix.rangermob.helper.IntentParams;

public class AdBuddiz
{
    private String adID;
    private String adShow;
    private String adType;
    private String gaID;
    private String paramInters;

    public AdBuddiz(Intent paramIntent)
    {
        this.adShow = IntentParams.getString(paramIntent, "ads_show", "");
        this.adType = IntentParams.getString(paramIntent, "ads_type", "");
        this.adID = IntentParams.getString(paramIntent, "ads_id", "");
        this.paramInters = IntentParams.getString(paramIntent, "param", "");
        this.gaID = IntentParams.getString(paramIntent, "ga_id", "");
    }

    public void closeAds(Activity paramActivity)
    {
        // Does nothing unless isCloseOnShow accepts adShow, so callbacks can call this without
        // checking first.
        if (IntentParams.isCloseOnShow(this.adShow))
            paramActivity.finish();
    }

    public void loadAds(Activity paramActivity)
    {
        if (IntentParams.isInterstitialShow(this.adShow))
            showAds(paramActivity);
    }

    public void loadAdsAct(Activity paramActivity)
    {
        // The activity is finished before the ad is requested, yet the same Activity object is
        // still handed to showAds and captured by its callbacks.
        paramActivity.finish();
        loadAds(paramActivity);
    }

    public void loadVideoAds(Activity paramActivity)
    {
        if (IntentParams.isInterstitialShow(this.adShow))
            showVideoAds(paramActivity);
    }

    public void onBackPressed(Activity paramActivity)
    {
        // Reports the same dismissal as didHideAd, and does so before the activity may be
        // finished.
        AdCl.OnDismissed(paramActivity, this.adShow, this.adType, this.gaID, this.paramInters);
        closeAds(paramActivity);
    }

    public void showAds(final Activity paramActivity)
    {
        // The ad id and the activity are passed to a_2 before the listener is registered.
        a_2.a(this.adID);
        a_2.a(paramActivity);
        a_2.a(new b_2()
        {
            public void didCacheAd()
            {
                a_2.b(paramActivity);
            }

            public void didClick()
            {
                // A click is not reported to AdCl; it only may finish the activity.
                AdBuddiz.this.closeAds(paramActivity);
            }

            public void didFailToShowAd(c_2 error)
            {
                // The failure text comes from error.a() and is reported before any close.
                AdCl.OnFailed(paramActivity, AdBuddiz.this.adShow, AdBuddiz.this.adType, AdBuddiz.this.gaID, AdBuddiz.this.paramInters, error.a());
                AdBuddiz.this.closeAds(paramActivity);
            }

            public void didHideAd()
            {
                AdCl.OnDismissed(paramActivity, AdBuddiz.this.adShow, AdBuddiz.this.adType, AdBuddiz.this.gaID, AdBuddiz.this.paramInters);
                AdBuddiz.this.closeAds(paramActivity);
            }

            public void didShowAd()
            {
                AdCl.OnOpened(paramActivity, AdBuddiz.this.adShow, AdBuddiz.this.adType, AdBuddiz.this.gaID, AdBuddiz.this.paramInters);
            }
        });
    }

    public void showVideoAds(final Activity paramActivity)
    {
        // The video path sets the id through a_2 but passes the activity and listener to a_3.
        a_2.a(this.adID);
        a_3.a(paramActivity);
        a_3.a(new e_2()
        {
            public void didComplete()
            {
                VideoCl.OnEnded(paramActivity, AdBuddiz.this.adShow, AdBuddiz.this.adType, AdBuddiz.this.gaID, AdBuddiz.this.paramInters);
            }

            public void didFail(f_2 error)
            {
                // Failures are compared by enum name: FETCHING_AD and AD_IS_ALREADY_ON_SCREEN are
                // dropped, and any other value is reported by its name. Unlike the interstitial
                // path, a video failure never finishes the activity.
                if ((!error.name().equals(f_2.FETCHING_AD.name())) && (!error.name().equals(f_2.AD_IS_ALREADY_ON_SCREEN.name())))
                    VideoCl.OnFailed(paramActivity, AdBuddiz.this.adShow, AdBuddiz.this.adType, AdBuddiz.this.gaID, AdBuddiz.this.paramInters, error.name());
            }

            public void didFetch()
            {
                // Opened is reported right after a_3.b returns, not from a separate show callback.
                VideoCl.OnLoaded(paramActivity, AdBuddiz.this.adShow, AdBuddiz.this.adType, AdBuddiz.this.gaID, AdBuddiz.this.paramInters);
                a_3.b(paramActivity);
                VideoCl.OnOpened(paramActivity, AdBuddiz.this.adShow, AdBuddiz.this.adType, AdBuddiz.this.gaID, AdBuddiz.this.paramInters);
            }

            public void didNotComplete()
            {
                // An unfinished video counts as a dismissal; neither video outcome calls closeAds.
                VideoCl.OnDismissed(paramActivity, AdBuddiz.this.adShow, AdBuddiz.this.adType, AdBuddiz.this.gaID, AdBuddiz.this.paramInters);
            }
        });
    }
}
