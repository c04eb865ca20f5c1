/*
 * Keeps one native ad alive per My_Creation_Activity. The ad already held is destroyed before the
 * new one is stored. A fresh ad view is then inflated, filled by bindAdViews, and swapped into the
 * frame.
 */
package unnamed;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity.My_Creation_Activity;
import raldevia.animalphoto.animalphotoeditor.animalphotoframs.R;

/**
 * Shows a loaded native ad in My Creation's ad frame, replacing the previous one.
 */
public class CreationAdLoadedListener implements NativeAdLoadedListener {
    public My_Creation_Activity activity;

    public CreationAdLoadedListener(My_Creation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAdContent ad) {
        if (My_Creation_Activity.getNativeAd(activity) != null) {
            // Releases the old ad before its reference is overwritten.
            My_Creation_Activity.getNativeAd(activity).destroy();
        }
        My_Creation_Activity.setNativeAd(activity, ad);
        FrameLayout frame = activity.findViewById(R.id.creation_ad_frame);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.creation_native_ad, frame, false);
        My_Creation_Activity.bindAdViews(activity, ad, adView);
        frame.removeAllViews();
        frame.addView(adView);
    }
}
