/*
 * Runnable for the end of the splash delay: it asks Splash_Activity to show its interstitial, then
 * opens the next screen according to a stored flag and closes the splash.
 */
package unnamed;

import android.content.Intent;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity.Applist_Activity;
import raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity.Pemission_Activity;
import raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity.Splash_Activity;

/**
 * Runs when the splash time is up: shows the interstitial if ready, then opens the permission
 * screen on a first run or the app list once its flag is stored.
 */
public class SplashDelayTask implements Runnable {
    public Splash_Activity activity;

    public SplashDelayTask(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Splash_Activity.showAdIfReady(activity);
        // The flag is read from the Permissions preferences in private mode (0) and is false until
        // stored, so a first run goes to Pemission_Activity.
        boolean done = activity.getSharedPreferences("Permissions", 0).getBoolean("permission_deone", false);
        activity.startActivity(new Intent(activity, done ? Applist_Activity.class : Pemission_Activity.class));
        // Finishing takes the splash off the back stack, so pressing back from the next screen
        // does not return to it.
        activity.finish();
    }
}
