/*
 * Starts MainActivity through Robolectric.setupActivity and checks what its onCreate leaves
 * behind: a loaded static Facebook interstitial and exactly one view in banner_container.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.crystalstudio.hdvideoplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.InterstitialAdManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startLoadsTheInterstitialAndShowsTheBanner() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        // Reads the static field that onCreate filled; the stub sets loaded only when its posted
        // load answer runs.
        assertTrue(InterstitialAdManager.interstitialAd.isAdLoaded());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildCount());
    }
}
