// Stand-in for the Facebook ad SDK's NativeAd: it never loads, each load tells the listener "No fill".
package com.facebook.ads;

import android.content.Context;

public class NativeAd {
    public NativeAdListener listener;

    /**
     * Context and placement id are ignored here, while the real SDK uses them to request an ad.
     */
    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) { this.listener = listener; }

    public void loadAd() {
        listener.onError(this, "No fill");
    }
}
