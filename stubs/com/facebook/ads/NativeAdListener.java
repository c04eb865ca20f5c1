// Stand-in for the Facebook ad SDK's NativeAdListener.
package com.facebook.ads;

public interface NativeAdListener {
    /**
     * Takes a String here, whereas the real SDK's onError receives an AdError object.
     */
    void onError(NativeAd ad, String errorMessage);

    void onAdLoaded(NativeAd ad);
}
