// Stand-in for the Google ad SDK's wrapper of the native-ad-loaded listener; no ad loads to tell it.
package unnamed;

public class NativeAdLoadedListenerWrapper {
    public NativeAdLoadedListenerWrapper(NativeAdLoadedListener listener) {
    }
}
