package com.drarerix.rangermob.ads;

import com.drarerix.rangermob.RangerStart;
import com.drarerix.rangermob.helper.GATracker;

/**
 * Only b() acts: it passes "onError" to the listener and tracks a failure. a() does nothing.
 */
class AdAct$7 implements com.pingstart.adsdk.a_2
{
    final AdAct act;
    
    AdAct$7(final AdAct paramAdAct) {
        act = paramAdAct;
    }
    
    public void a() {
    }
    
    public void b() {
        if (RangerStart.adsListener != null) {
            RangerStart.adsListener.OnFailedListener(AdAct.getAdShow(act), "", "onError");
        }
        GATracker.tracker(act, AdAct.getCategory(act), AdAct.getAdShow(act) + "Failed", AdAct.getAdType(act), act.getPackageName(), null);
    }

}
