// Stand-in for the Google ad SDK's banner AdView: it stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Extends View here, while the SDK's AdView is a ViewGroup that holds the loaded banner.
 */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Requests a banner: none comes, and no listener waits for one.
    public void loadAd(AdRequest request) {
    }
}
