/*
 * Shows the splash layout and starts loading an interstitial ad. After 6000 ms it hands control to
 * SplashDelayTask, which receives this activity. Static helpers take the activity as a parameter
 * so outside code can read, show or reload its ad.
 */
package raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.R;

import com.facebook.ads.internal.settings.AdInternalSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import unnamed.InterstitialListener;
import unnamed.SplashDelayTask;

public class Splash_Activity extends AppCompatActivity {
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_);

        interstitialAd = new InterstitialAd(Splash_Activity.this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        // The listener receives this activity, so it can call the static helpers below.
        interstitialAd.setAdListener(new InterstitialListener(this));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        // Registers the device id from resources as a test device in the Facebook ads SDK
        // settings.
        AdInternalSettings.addTestDevice(getResources().getString(R.string.test_device));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The Handler is created on the main thread in onCreate, so the task runs there after 6000
        // ms (6 seconds).
        new Handler().postDelayed(new SplashDelayTask(this), 6000);

    }
    public static InterstitialAd getInterstitialAd(Splash_Activity activity) {
        return activity.interstitialAd;
    }
    public static void showAdIfReady(Splash_Activity activity) {
        // Nothing is shown if the ad was never created or has not finished loading.
        if (activity.interstitialAd == null || !activity.interstitialAd.isLoaded()) {
            return;
        }
        activity.interstitialAd.show();
    }
    /**
     * interstitialAd is only assigned in onCreate, so call this after onCreate has run.
     */
    public static void loadAd(Splash_Activity activity) {
        AdRequest adRequest = new AdRequest.Builder().build();
        activity.interstitialAd.loadAd(adRequest);
    }
}
