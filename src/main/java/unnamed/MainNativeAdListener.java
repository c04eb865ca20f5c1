/*
 * Switches MainActivity's home screen between its native ad container and its banner view as the
 * native ad loads or fails.
 */
package unnamed;

import android.view.View;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity.MainActivity;

/**
 * The home screen's native ad listener: without an ad the banner image takes the container's place.
 */
public class MainNativeAdListener implements NativeAdListener {
    public MainActivity activity;

    public MainNativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(NativeAd ad, String errorMessage) {
        // GONE hides the container and frees its space, so the banner can fill the same spot.
        activity.nativeAdContainer.setVisibility(View.GONE);
        activity.bannerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded(NativeAd ad) {
        // A loaded ad only reveals the container; the banner's visibility is left as it was.
        activity.nativeAdContainer.setVisibility(View.VISIBLE);
    }
}
