// Stand-in for the Google ad SDK's unified native ad: its assets are plain fields (only tests build one).
package unnamed;

import android.graphics.drawable.Drawable;

public class NativeAdContentImpl implements NativeAdContent {
    public String headline, body, callToAction, price, store, advertiser;
    public Double starRating;
    public Image icon;
    public VideoControl videoControl = new VideoControl();

    @Override public String getHeadline() { return headline; }
    @Override public String getBody() { return body; }
    @Override public String getCallToAction() { return callToAction; }
    @Override public String getPrice() { return price; }
    @Override public String getStore() { return store; }
    @Override public String getAdvertiser() { return advertiser; }
    @Override public Double getStarRating() { return starRating; }
    @Override public VideoControl getVideoControl() { return videoControl; }

    // Holds nothing to release.
    @Override
    public void destroy() {
    }

    public static class Image {
        public Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }
    }
}
