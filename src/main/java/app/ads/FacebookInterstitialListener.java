/*
 * Keeps an interstitial source ready by reacting to the Facebook interstitial's callbacks. A load
 * error starts loading a StartApp ad as the fallback, and a dismissed interstitial starts loading
 * a fresh Facebook one.
 */
package app.ads;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

final class FacebookInterstitialListener implements InterstitialAdListener {
    /**
     * Passed back to InterstitialAdManager's loaders so each reload uses the same context.
     */
    final Context context;

    FacebookInterstitialListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        InterstitialAdManager.loadStartAppAd(this.context);
    }

    @Override
    public final void onAdLoaded(Ad ad) {
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        InterstitialAdManager.loadFacebookInterstitial(context);
    }
}
