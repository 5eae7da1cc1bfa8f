package com.drarerix.rangermob.ads;

import android.content.Intent;

import com.pingstart.adsdk.b_2;
import com.drarerix.rangermob.helper.AdHelper;
import com.drarerix.rangermob.helper.GATracker;

import java.util.ArrayList;

/**
 * Ping ad list callback. Builds the ping list and relaunches AdAct with the current extras plus
 * show_dialog.
 */
class AdAct$5 implements b_2
{
    final AdAct act;
    
    AdAct$5(final AdAct paramAdAct) {
        act = paramAdAct;
    }
    
    @Override
    public void a() {
    }
    
    @Override
    public void a(final ArrayList pingListAd) {
        AdAct.setPingList(new ArrayList<>());
        // This loop only logs each ad's fields. The list that is kept is the one returned by
        // buildPingList.
        for (int i = 0; i < pingListAd.size(); ++i) {
            final String title = ((com.pingstart.adsdk.a.a_2) pingListAd.get(i)).b();
            final String description = ((com.pingstart.adsdk.a.a_2) pingListAd.get(i)).c();
            final String icon = ((com.pingstart.adsdk.a.a_2) pingListAd.get(i)).d();
            final double rating = ((com.pingstart.adsdk.a.a_2) pingListAd.get(i)).a();
            AdHelper.log("Test Ping Starttttttt : packageName = " + ((com.pingstart.adsdk.a.a_2) pingListAd.get(i)).e() + ", title = " + title + ", des = " + description + ", icon = " + icon + ", rating = " + rating);
        }
        AdAct.setPingList(AdHelper.buildPingList(act, pingListAd));
        // Compares kept ads with returned ads; "3/5" means three of five were kept.
        AdHelper.log("number ping used / ping return = " + AdAct.getPingList().size() + "/" + pingListAd.size());
        GATracker.tracker(act, AdAct.getCategory(act), AdAct.getAdShow(act) + "Received", AdAct.getAdType(act), act.getPackageName(), null);
        final Intent intent = new Intent(act, AdAct.class);
        intent.putExtra("ads_id", AdAct.getAdLink(act));
        intent.putExtra("dev_id", AdAct.getDevId(act));
        intent.putExtra("ads_show", AdAct.getAdShow(act));
        intent.putExtra("ads_type", AdAct.getAdType(act));
        intent.putExtra("show_dialog", AdAct.shouldShowDialog(act));
        // Unlike the link path in AdAct$3, this activity is not finished before the new one
        // starts.
        act.startActivity(intent);
    }
}
