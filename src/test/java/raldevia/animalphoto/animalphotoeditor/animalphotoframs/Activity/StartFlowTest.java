/*
 * Robolectric tests for the app's opening screens: splash, permission notice, app list and home.
 * Each test builds an activity through its full start-up, clicks or presses back, and checks the
 * next started activity, whether the screen finishes, stored preferences and toasts. The splash
 * picks its target from the Permissions preference, so the test that writes the flag runs the
 * splash twice, once on each side of that write.
 */
package raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.R;
import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs create, start and resume before returning, so views and click listeners are ready.
     */
    private static <T extends Activity> T start(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    /**
     * Removes the next queued started activity while reading its class, so repeated calls walk the
     * intents in launch order.
     */
    private String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private String splashNext(Intent launch) {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class, launch).setup().get();
        // Moves the main looper clock six seconds ahead, so any hand-off the splash posts with a
        // delay up to that long has run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(splash.isFinishing());
        return next(splash);
    }

    @Test
    public void appStartsAtSplash() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash_Activity.class.getName(), launch.getComponent().getClassName());
        assertEquals(Pemission_Activity.class.getName(), splashNext(launch));
        // The preference file and key names must match the app's exactly, or the second splash
        // still goes to the permission screen.
        app.getSharedPreferences("Permissions", 0).edit().putBoolean("permission_deone", true).commit();
        assertEquals(Applist_Activity.class.getName(), splashNext(launch));
    }

    @Test
    public void permissionDoneStoresFlagAndOpensAppList() {
        Pemission_Activity a = start(Pemission_Activity.class);
        // Back is ignored on this screen: it must not finish, which leaves the done button as the
        // only way on.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.findViewById(R.id.permission_done).performClick();
        assertTrue(app.getSharedPreferences("Permissions", 0).getBoolean("permission_deone", false));
        assertEquals(Applist_Activity.class.getName(), next(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void appListOpensHomeAndBackLeaves() {
        Applist_Activity a = start(Applist_Activity.class);
        a.findViewById(R.id.home_start).performClick();
        assertEquals(MainActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());
        // This is a fresh instance, because the first one has already finished.
        a = start(Applist_Activity.class);
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void homePicksImageForCropAndGoesBack() {
        MainActivity a = start(MainActivity.class);
        ShadowActivity s = shadowOf(a);
        // Without granted storage permissions, home asks for them at start with request code 10.
        assertEquals(10, s.getLastRequestedPermission().requestCode);
        a.findViewById(R.id.startbtn).performClick();
        ShadowActivity.IntentForResult pick = s.getNextStartedActivityForResult();
        assertEquals(2, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // Delivers a picked gallery image back to the pick request. The result must start
        // CropActivity carrying the URI as a string extra.
        s.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        Intent crop = s.getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(uri.toString(), crop.getStringExtra("image_Uri"));
        a.findViewById(R.id.creationbtn).performClick();
        assertEquals(My_Creation_Activity.class.getName(), next(a));
        a.onBackPressed();
        assertEquals(Applist_Activity.class.getName(), next(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void homeStoreLinksOnline() {
        MainActivity a = start(MainActivity.class);
        // The native ad stand-in reports no fill, so the container hides and the banner shows.
        assertEquals(View.GONE, a.nativeAdContainer.getVisibility());
        assertEquals(View.VISIBLE, a.bannerView.getVisibility());
        // Robolectric reports a connected network by default, so these links open pages instead of
        // toasting.
        a.findViewById(R.id.morebtn).performClick();
        assertEquals(Uri.parse(AppConfig.moreAppsUrl), shadowOf(a).getNextStartedActivity().getData());
        a.findViewById(R.id.ratebtn).performClick();
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(AppConfig.rateUrl), rate.getData());
    }

    @Test
    public void homeOfflineToastsWithPermissionsGranted() {
        // With no active network, the app treats the device as offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        MainActivity a = start(MainActivity.class);
        // With permissions already granted, home asks for none, and offline it leaves
        // nativeAdContainer unset.
        assertNull(shadowOf(a).getLastRequestedPermission());
        assertNull(a.nativeAdContainer);
        assertEquals(View.VISIBLE, a.bannerView.getVisibility());
        for (int id : new int[]{R.id.morebtn, R.id.ratebtn}) {
            // The toast is cleared each round so the assertion sees the toast from this click, not
            // one left by the previous click.
            ShadowToast.reset();
            a.findViewById(id).performClick();
            assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        }
        // Neither link may start an activity while offline.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
