package com.facebook.ads;

import android.content.Context;

import standin.StandInAds;

/** Stand-in for the Audience Network SDK (ad services are not rebuilt here); see stubs/standin. */
public class NativeBannerAd implements Ad {
    private final Context context;
    private NativeAdListener listener;

    /**
     * placementId is ignored here, unlike in the SDK's ad request.
     */
    public NativeBannerAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        StandInAds.answerLoad(context, () -> listener.onAdLoaded(this), () -> listener.onError(this, new AdError()));
    }
}
