/*
 * Once MainActivity's interstitial is closed, passes the held activity to the static
 * MainActivity.requestNewInterstitial so an ad is requested for the next showing.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity.MainActivity;

/**
 * The home screen's interstitial listener: requests a new ad when one closes.
 */
public class MainInterstitialListener extends AdListener {
    public MainActivity activity;

    public MainInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        MainActivity.requestNewInterstitial(activity);
    }
}
