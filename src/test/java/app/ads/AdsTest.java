/*
 * Checks InterstitialAdManager and NativeBannerLoader against the stub SDKs. Each load's outcome
 * is fixed by the network state at the moment loadAd is called, and it only arrives once the main
 * looper idles. The tests therefore switch the shadow ConnectivityManager's active network around
 * a load call and then idle. Every test starts from a freshly set-up MainActivity whose onCreate
 * has already started both interstitial loads.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private MainActivity activity;
    private LinearLayout container;

    @Before
    public void startApp() {
        activity = Robolectric.setupActivity(MainActivity.class);
        // The layout is detached, so child counts start at zero and are never mixed up with the
        // banner that onCreate put into banner_container.
        container = new LinearLayout(activity);
    }

    /** Takes the network away and answers the one there was. */
    private NetworkInfo goOffline() {
        // Read before clearing, so a test can put the same network back afterwards, as the
        // StartApp fallback test does.
        NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        setNetwork(null);
        return network;
    }

    private void setNetwork(NetworkInfo network) {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
    }

    @Test
    public void facebookAdShowsAfterTheLoadingDialogAndReloadsWhenClosed() {
        InterstitialAd shown = InterstitialAdManager.interstitialAd;
        InterstitialAdManager.showInterstitial(activity);

        ProgressDialog loading = InterstitialAdManager.loadingDialog;
        assertTrue(loading.isShowing());
        assertEquals("Loading Ads....", shadowOf(loading).getMessage());
        assertFalse(shadowOf(loading).isCancelable());
        // Idling 2999 ms and then 1 ms pins the loading dialog's life to exactly 3000 ms after
        // showInterstitial.
        ShadowLooper.idleMainLooper(2999, TimeUnit.MILLISECONDS);
        assertTrue(loading.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertFalse(loading.isShowing());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotSame(loading, ad);
        assertTrue(ad.isShowing());

        ad.dismiss();
        // Dismissal reaches onInterstitialDismissed through the stub. Idling then delivers the
        // posted load answer, without which isAdLoaded below would still be false.
        ShadowLooper.idleMainLooper();
        assertNotSame(shown, InterstitialAdManager.interstitialAd);
        assertTrue(InterstitialAdManager.interstitialAd.isAdLoaded());
    }

    @Test
    public void aSecondCallWhileLoadingKeepsTheOneDialogAndShowsTheAdOnce() {
        InterstitialAdManager.showInterstitial(activity);
        ProgressDialog loading = InterstitialAdManager.loadingDialog;
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // A second call 1000 ms in must reuse the dialog already showing rather than open another.
        InterstitialAdManager.showInterstitial(activity);
        assertSame(loading, InterstitialAdManager.loadingDialog);

        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertFalse(loading.isShowing());
        // Only two dialogs are shown in all: the loading dialog and a single ad.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void failedFacebookLoadFallsBackToAStartAppAdShownAtOnce() {
        // Unlike in nothingIsShownWithoutAReadyAd, the network is back before idling runs the
        // posted onError, and this test expects the StartApp fallback.
        NetworkInfo network = goOffline();
        InterstitialAdManager.loadFacebookInterstitial(activity);
        setNetwork(network);
        ShadowLooper.idleMainLooper();

        InterstitialAdManager.showInterstitial(activity);
        Dialog ad = ShadowDialog.getLatestDialog();
        // Not a ProgressDialog, so the fallback skips the 3000 ms loading dialog.
        assertFalse(ad instanceof ProgressDialog);
        assertTrue(ad.isShowing());

        // Hiding it loads the next StartApp ad, which the next call shows.
        ad.dismiss();
        ShadowLooper.idleMainLooper();
        InterstitialAdManager.showInterstitial(activity);
        assertNotSame(ad, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void nothingIsShownWithoutAReadyAd() {
        // With the static field cleared, showInterstitial must not fail and must open no dialog at
        // all; the assertNull below covers this call too.
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.showInterstitial(activity);

        goOffline();
        InterstitialAdManager.loadFacebookInterstitial(activity);
        ShadowLooper.idleMainLooper();
        InterstitialAdManager.showInterstitial(activity);
        // The network is still off when the posted onError runs here.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void bannerOverAFrameHidesTheFrameWhenTheLoadFails() {
        FrameLayout frame = new FrameLayout(activity);
        goOffline();
        new NativeBannerLoader(activity, container, frame);
        ShadowLooper.idleMainLooper();

        assertEquals(View.GONE, frame.getVisibility());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void bannerOverAnImageReplacesTheImage() {
        ImageView image = new ImageView(activity);
        // The network is on here, so the posted banner load fills when the looper idles.
        new NativeBannerLoader(activity, container, image);
        ShadowLooper.idleMainLooper();

        assertEquals(1, container.getChildCount());
        assertEquals(View.GONE, image.getVisibility());
    }

    @Test
    public void imageStaysWhenTheBannerFailsToLoad() {
        ImageView image = new ImageView(activity);
        goOffline();
        new NativeBannerLoader(activity, container, image);
        ShadowLooper.idleMainLooper();

        assertEquals(0, container.getChildCount());
        // A failed load leaves an ImageView visible, while a frame in the same case is hidden.
        assertEquals(View.VISIBLE, image.getVisibility());
    }
}
