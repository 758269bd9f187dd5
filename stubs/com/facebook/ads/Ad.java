package com.facebook.ads;

/** Stand-in for the Audience Network SDK (ad services are not rebuilt here); see stubs/standin. */
public interface Ad {
    void loadAd();
}
