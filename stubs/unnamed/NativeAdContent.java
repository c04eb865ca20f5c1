// Stand-in for the Google ad SDK's UnifiedNativeAd: a native ad's assets.
package unnamed;

public interface NativeAdContent {
    String getHeadline();

    String getBody();

    String getCallToAction();

    String getPrice();

    String getStore();

    String getAdvertiser();

    Double getStarRating();

    VideoControl getVideoControl();

    void destroy();
}
