/*
 * When the splash screen's interstitial closes, hands the held Splash_Activity to the static
 * Splash_Activity.loadAd so that another ad is loaded.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity.Splash_Activity;

/**
 * The splash interstitial's listener: loads the next ad when one closes.
 */
public class InterstitialListener extends AdListener {
    public Splash_Activity activity;

    public InterstitialListener(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Splash_Activity.loadAd(activity);
    }
}
