/*
 * Reloads as soon as an interstitial closes, so an ad is ready the next time one is shown; all
 * other ad events get AdListener's default handling.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity.ImageEditActivity;

/**
 * The editor's interstitial listener: a closed ad makes it load the next one.
 */
public class EditInterstitialListener extends AdListener {
    public ImageEditActivity activity;

    public EditInterstitialListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        ImageEditActivity.requestNewInterstitial(this.activity);
    }
}
