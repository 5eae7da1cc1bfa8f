package com.drarerix.rangermob.ads;

import com.ironsource.mobilcore.CallbackResponse;
import com.drarerix.rangermob.RangerStart;
import com.drarerix.rangermob.helper.AdHelper;
import com.drarerix.rangermob.helper.GATracker;

/**
 * Mobilecore offer wall result. The activity finishes first, then the result name picks the
 * listener call and the tracking suffix.
 */
class AdAct$6 implements CallbackResponse
{
    final AdAct act;
    
    AdAct$6(final AdAct paramAdAct) {
        act = paramAdAct;
    }
    
    @Override
    public void onConfirmation(final CallbackResponse.TYPE type) {
        act.finish();
        final String offerResult = AdAct.getOfferResult(act, type);
        String eventSuffix = "";
        // ALREADY_SHOWING counts as opened. NO_CONNECTION and SHOW_ERROR are failures. BACK and
        // QUIT are dismissals.
        if (offerResult.equals("OFFERWALL_ALREADY_SHOWING")) {
            eventSuffix = "Opened";
            if (RangerStart.adsListener != null) {
                RangerStart.adsListener.OnOpendListener(AdAct.getAdShow(act), "");
            }
        }
        else if (!offerResult.equals("OFFERWALL_NO_CONNECTION") && !offerResult.equals("OFFERWALL_SHOW_ERROR")) {
            if (offerResult.equals("OFFERWALL_BACK") || offerResult.equals("OFFERWALL_QUIT")) {
                eventSuffix = "Dismissed";
                if (RangerStart.adsListener != null) {
                    RangerStart.adsListener.OnDismissListener(AdAct.getAdShow(act), "");
                }
            }
        }
        else {
            eventSuffix = "Failed";
            if (RangerStart.adsListener != null) {
                RangerStart.adsListener.OnFailedListener(AdAct.getAdShow(act), "", offerResult);
            }
        }
        // Any other result leaves the suffix empty, so nothing is tracked or logged.
        if (!eventSuffix.equalsIgnoreCase("")) {
            GATracker.tracker(act, AdAct.getCategory(act), AdAct.getAdShow(act) + eventSuffix, AdAct.getAdType(act), act.getPackageName(), null);
            AdHelper.log("Mobilecore " + eventSuffix);
        }
    }
}
