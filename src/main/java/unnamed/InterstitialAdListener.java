/*
 * Asks the static Image_Edit_Activity2.loadInterstitialAd to load another interstitial for the
 * held activity each time the current ad is closed, so one is ready for the next showing.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity.Image_Edit_Activity2;

/**
 * Loads the next interstitial of Image_Edit_Activity2 when one closes.
 */
public class InterstitialAdListener extends AdListener {
    public Image_Edit_Activity2 activity;

    public InterstitialAdListener(Image_Edit_Activity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Image_Edit_Activity2.loadInterstitialAd(activity);
    }
}
