/*
 * Watches a shown StartApp interstitial. Once the ad is hidden, it has InterstitialAdManager load
 * a new StartApp ad with the stored context, so one can be ready for the next show. The other
 * callbacks do nothing.
 */
package app.ads;

import android.content.Context;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

final class StartAppDisplayListener implements AdDisplayListener {
    final Context context;

    StartAppDisplayListener(Context context) {
        this.context = context;
    }

    @Override
    public final void adClicked(Ad ad) {
    }

    @Override
    public final void adDisplayed(Ad ad) {
    }

    @Override
    public final void adHidden(Ad ad) {
        InterstitialAdManager.loadStartAppAd(this.context);
    }

    @Override
    public final void adNotDisplayed(Ad ad) {
    }
}
