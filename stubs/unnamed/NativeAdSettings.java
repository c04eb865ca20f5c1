// Stand-in for the Google ad SDK's NativeAdOptions; no ad loads, so they hold nothing.
package unnamed;

public class NativeAdSettings {
    public static class Builder {
        public void setVideoSettings(VideoSettings videoSettings) {
        }

        public NativeAdSettings build() {
            return new NativeAdSettings();
        }
    }
}
