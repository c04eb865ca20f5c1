// Stand-in for the Google ad SDK's InterstitialAd: never loaded, each load tells the listener "no fill".
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Every call reports no fill at once, while the SDK's InterstitialAd requests an ad over the
     * network and reports the result later.
     */
    public void loadAd(AdRequest request) {
        listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
