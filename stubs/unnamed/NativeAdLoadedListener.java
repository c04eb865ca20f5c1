// Stand-in for the Google ad SDK's OnUnifiedNativeAdLoadedListener.
package unnamed;

public interface NativeAdLoadedListener {
    void onNativeAdLoaded(NativeAdContent ad);
}
