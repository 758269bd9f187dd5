/*
 * Static holder for two interstitial sources that callers load first and then show on demand.
 * loadFacebookInterstitial and loadStartAppAd each replace the shared ad field, and the listeners
 * they attach reload after an error, dismissal or hide. showInterstitial prefers a loaded Facebook
 * ad, shown after a three-second loading dialog, and otherwise shows a ready StartApp ad. With
 * neither ready it does nothing. showInterstitial reads both fields without null checks, and any
 * exception it meets is caught and printed rather than thrown.
 */
package app.ads;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.crystalstudio.hdvideoplayer.R;
import com.facebook.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public final class InterstitialAdManager {
    private static Context appContext;
    public static InterstitialAd interstitialAd;
    /**
     * Static so that a later showInterstitial call can see a dialog that is still on screen.
     */
    static ProgressDialog loadingDialog;
    private static StartAppAd startAppAd;

    public static void showInterstitial(Context context) {
        appContext = context;
        try {
            // The Facebook ad wins whenever it has finished loading, and the StartApp ad is
            // consulted only otherwise.
            if (interstitialAd.isAdLoaded()) {
                try {
                    // A call while the loading dialog is up leaves that dialog and its pending show alone.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        return;
                    }
                    loadingDialog = new ProgressDialog(appContext);
                    loadingDialog.setMessage("Loading Ads....");
                    loadingDialog.setCanceledOnTouchOutside(false);
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();
                    // The handler posts to the calling thread's looper. After 3000 ms it dismisses
                    // the dialog and then shows the ad, so the dialog is gone before the ad
                    // appears.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            try {
                                InterstitialAdManager.loadingDialog.dismiss();
                                InterstitialAdManager.interstitialAd.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 3000);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else if (startAppAd.isReady()) {
                // This listener loads a new StartApp ad once this one is hidden.
                startAppAd.showAd(new StartAppDisplayListener(context));
                return;
            } else {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadStartAppAd(Context context) {
        // Replaces any earlier StartApp ad. The load listener ignores both outcomes, so readiness
        // is seen only through isReady.
        startAppAd = new StartAppAd(context);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public final void onReceiveAd(Ad ad) {
            }

            @Override
            public final void onFailedToReceiveAd(Ad ad) {
            }
        });
    }

    public static void loadFacebookInterstitial(Context context) {
        Log.d("loadFBInterstitialAd", "loadFBInterstitialAd: ");
        // Each call builds a new ad object, with the placement id taken from string resources.
        interstitialAd = new InterstitialAd(context, context.getResources().getString(R.string.fb_interstal));
        interstitialAd.setAdListener(new FacebookInterstitialListener(context));
        interstitialAd.loadAd();
    }
}
