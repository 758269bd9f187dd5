package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/** Stand-in for the Audience Network SDK (ad services are not rebuilt here); see stubs/standin. */
public class NativeBannerAdView {

    public enum Type {
        HEIGHT_120
    }

    /** A plain grey block, 120dp high, standing for the rendered banner. */
    public static View render(Context context, NativeBannerAd ad, Type type) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setBackgroundColor(Color.LTGRAY);
        view.setMinHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        return view;
    }
}
