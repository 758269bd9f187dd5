package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import standin.StandInAds;

/** Stand-in for the StartApp SDK (ad services are not rebuilt here); see stubs/standin. */
public class StartAppAd implements Ad {
    private final Context context;
    private boolean ready;

    public StartAppAd(Context context) {
        this.context = context;
    }

    /**
     * Fills whenever a network is connected; the SDK asks its servers and can get no fill.
     */
    public void loadAd(final AdEventListener listener) {
        StandInAds.answerLoad(context, () -> {
            ready = true;
            listener.onReceiveAd(this);
        }, () -> listener.onFailedToReceiveAd(this));
    }

    public boolean isReady() {
        return ready;
    }

    /** Shows a ready ad once; without one, reports it not displayed and answers false. */
    public boolean showAd(final AdDisplayListener listener) {
        if (!ready) {
            listener.adNotDisplayed(this);
            return false;
        }
        ready = false;
        StandInAds.showDialog(context, () -> listener.adDisplayed(this), () -> listener.adHidden(this));
        return true;
    }
}
