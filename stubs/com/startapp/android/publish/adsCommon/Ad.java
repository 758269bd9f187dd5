package com.startapp.android.publish.adsCommon;

/** Stand-in for the StartApp SDK (ad services are not rebuilt here); see stubs/standin. */
public interface Ad {
}
