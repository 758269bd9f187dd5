package com.facebook.ads;

/** Stand-in for the Audience Network SDK (ad services are not rebuilt here); see stubs/standin. */
public interface NativeAdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onMediaDownloaded(Ad ad);
}
