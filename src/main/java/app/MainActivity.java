/*
 * Inflates activity_main first, because the findViewById lookups for banner_container and
 * banner_frame need the inflated layout. It then starts both interstitial loads and hands those
 * two views to a NativeBannerLoader, whose instance is not stored anywhere.
 */
package app;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.crystalstudio.hdvideoplayer.R;

import app.ads.InterstitialAdManager;
import app.ads.NativeBannerLoader;

/**
 * The launcher: starts loading both interstitials and puts a native banner into its container.
 */
public final class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        InterstitialAdManager.loadFacebookInterstitial(this);
        InterstitialAdManager.loadStartAppAd(this);
        new NativeBannerLoader(this, (ViewGroup) findViewById(R.id.banner_container), (FrameLayout) findViewById(R.id.banner_frame));
    }
}
