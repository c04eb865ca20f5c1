// Stand-in for the Google ad SDK's AdListener: the base of the app's ad listeners, all callbacks empty.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
