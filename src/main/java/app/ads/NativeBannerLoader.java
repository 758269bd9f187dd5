/*
 * Loads one Facebook native banner ad and, when it arrives, renders it with the HEIGHT_120
 * template and adds the view to the given container. The two constructors differ only in how they
 * treat a placeholder. The FrameLayout version hides the frame on a load error and leaves it alone
 * on success. The ImageView version hides the image once the ad is added and ignores errors.
 * Loading starts inside the constructor, so building an instance is the whole use. Any exception
 * during setup is swallowed, leaving the container untouched.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.crystalstudio.hdvideoplayer.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

public final class NativeBannerLoader {

    public NativeBannerLoader(final Activity activity, final ViewGroup container, final FrameLayout frameLayout) {
        try {
            // Captured as final so that onAdLoaded renders the same instance that was loaded.
            final NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, activity.getResources().getString(R.string.fb_native_banner));
            nativeBannerAd.setAdListener(new NativeAdListener() {
                @Override
                public final void onError(Ad ad, AdError error) {
                    // Hiding the frame collapses the ad slot when no ad can be shown.
                    frameLayout.setVisibility(View.GONE);
                }

                @Override
                public final void onAdLoaded(Ad ad) {
                    View adView = NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120);
                    Log.e("Native Ad", "Loaded");
                    // Each load adds a view, and existing children of the container are not
                    // removed.
                    container.addView(adView);
                }

                @Override
                public final void onAdClicked(Ad ad) {
                }

                @Override
                public final void onLoggingImpression(Ad ad) {
                }

                @Override
                public final void onMediaDownloaded(Ad ad) {
                }
            });
            nativeBannerAd.loadAd();
        } catch (Exception unused) {
        }
    }

    public NativeBannerLoader(final Activity activity, final ViewGroup container, final ImageView imageView) {
        try {
            final NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, activity.getResources().getString(R.string.fb_native_banner));
            nativeBannerAd.setAdListener(new NativeAdListener() {
                @Override
                public final void onAdLoaded(Ad ad) {
                    View adView = NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120);
                    Log.e("Native Ad", "Loaded");
                    container.addView(adView);
                    // The placeholder is hidden only after the ad view is in place, so the slot is
                    // not left empty while the ad loads.
                    imageView.setVisibility(View.GONE);
                }

                @Override
                public final void onError(Ad ad, AdError adError) {
                }

                @Override
                public final void onAdClicked(Ad ad) {
                }

                @Override
                public final void onLoggingImpression(Ad ad) {
                }

                @Override
                public final void onMediaDownloaded(Ad ad) {
                }
            });
            nativeBannerAd.loadAd();
        } catch (Exception unused) {
        }
    }
}
