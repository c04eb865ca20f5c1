/*
 * Robolectric tests for sharing a saved picture and browsing saved pictures. Each test writes
 * image files into a fake external storage folder with put, builds Share_Activity or
 * My_Creation_Activity, clicks views, and checks the intents, toasts, dialogs and ad views that
 * result. The tests share static state with the app (AppConfig.imagePath,
 * My_Creation_Activity.creationFiles and AdClientRegistry.instance) and also the files left on
 * disk under target/share, so each test sets what it reads before it builds an activity. The next
 * helper and the direct getNextStartedActivity calls consume queued intents one at a time, in the
 * order the clicks started them.
 */
package raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;
import android.view.View;
import android.widget.*;

import java.io.*;
import java.nio.file.Paths;
import java.util.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.R;
import unnamed.AdClientRegistry;
import unnamed.AdLoaderBuilderBinder;
import unnamed.AdapterCreator;
import unnamed.AppConfig;
import unnamed.CreationAdLoadedListener;
import unnamed.NativeAdContentImpl;

@RunWith(RobolectricTestRunner.class)
public class ShareCreationTest {
    /**
     * Order matters here: index i is paired with the i-th package name and the i-th app name in
     * the share tests.
     */
    static final int[] ICONS = {R.id.wtsicon, R.id.fbicon, R.id.insticon};
    /**
     * This is the FileProvider URI expected for a.jpg in dir. The authority is the app package
     * plus .fileprovider, followed by the external path name and the folder name with spaces
     * percent-encoded, so renaming AppConfig.folderName or the provider path breaks every URI
     * assertion.
     */
    static final String URI = "content://" + R.class.getPackage().getName()
            + ".fileprovider/external/Animal%20Photo%20Frames/a.jpg";
    /**
     * It sits under the fake external storage root set in setUp, so the app's storage lookups land
     * here.
     */
    File dir = new File("target/share", AppConfig.folderName);

    // FileProvider caches the first root it sees: one for all tests.
    @Before
    public void setUp() {
        // Points Environment's external storage at target/share, which is the parent of dir.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("target/share"));
    }

    /**
     * Writes name into dir and returns the file. A big file is a real 400x400 JPEG followed by
     * 1100 zero bytes, so it is always over 1100 bytes long. A small file is 1024 zero bytes with
     * no image at all, and the creation list test expects it to be left out.
     */
    File put(String name, boolean big) throws Exception {
        dir.mkdirs();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(big ? Arrays.copyOf(jpeg.toByteArray(), jpeg.size() + 1100) : new byte[1024]);
        }
        return file;
    }

    /**
     * Stores a big a.jpg as AppConfig.imagePath before building, because Share_Activity is set up
     * with whatever that static holds; setup runs create through resume.
     */
    Share_Activity share() throws Exception {
        AppConfig.imagePath = put("a.jpg", true).getPath();
        return Robolectric.buildActivity(Share_Activity.class).setup().get();
    }

    /**
     * Returns the class name of the next queued started activity and removes it from the queue; it
     * throws NullPointerException when nothing was started.
     */
    static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void iconsShareWithTheirApps() throws Exception {
        Share_Activity a = share();
        String[] packages = {"com.whatsapp", "com.facebook.katana", "com.instagram.android"};
        for (int i = 0; i < 3; i++) {
            a.findViewById(ICONS[i]).performClick();
            // The intent is read right after each click, so intent i belongs to icon i.
            Intent sent = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(packages[i], sent.getPackage());
            assertEquals("image/*", sent.getType());
            assertEquals(URI, sent.getParcelableExtra(Intent.EXTRA_STREAM).toString());
            assertEquals("Animal Photo Frames Created By : Raldevia", sent.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void missingAppToasts() throws Exception {
        Share_Activity a = share();
        // With activity checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. No share target is installed here, so each click must end in
        // the app's toast.
        shadowOf(a.getApplication()).checkActivities(true);
        String[] apps = {"WhatsApp", "Facebook", "Instragram"};
        for (int i = 0; i < 3; i++) {
            a.findViewById(ICONS[i]).performClick();
            assertEquals(apps[i] + " doesn't installed", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void moreOpensChooserMyCreationReplacesScreen() throws Exception {
        Share_Activity a = share();
        a.findViewById(R.id.moreicon).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, so the stream URI is
        // checked on that inner intent.
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(URI, sent.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        // This must start the creation list and finish this screen rather than stack on top of it.
        a.findViewById(R.id.my_cre).performClick();
        assertEquals(My_Creation_Activity.class.getName(), next(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void previewTapShowsImageFullScreen() throws Exception {
        Share_Activity a = share();
        ImageView preview = a.findViewById(R.id.save_image);
        assertNotNull(preview.getDrawable());
        preview.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(((ImageView) dialog.findViewById(R.id.iv_image)).getDrawable());
    }

    @Test
    public void myCreationListsOpensAndGoesBack() throws Exception {
        // Files a to d must be listed, d.jpg.tmp included. e.JPG, f.txt and the small.jpg written
        // next must not be.
        for (String name : new String[]{"a.jpg", "b.png", "c.jpeg", "d.jpg.tmp", "e.JPG", "f.txt"}) {
            put(name, true);
        }
        put("small.jpg", false);
        List<String> want = new ArrayList<>();
        for (File file : dir.listFiles()) {
            if (file.getName().matches("[a-d]\\..*")) {
                // Inserting at the front makes want the reverse of listFiles order: if listFiles
                // gives a, b, c, d, then want is d, c, b, a, and that is the order creationFiles
                // must hold.
                want.add(0, file.getPath());
            }
        }
        // The list is opened through the home button, so My_Creation_Activity is built with the
        // exact intent MainActivity sent.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.creationbtn).performClick();
        My_Creation_Activity a = Robolectric.buildActivity(My_Creation_Activity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(want, My_Creation_Activity.creationFiles);
        assertEquals(View.GONE, a.findViewById(R.id.creation_ad_frame).getVisibility());
        GridView grid = a.findViewById(R.id.lv_my_creation);
        View cell = grid.getAdapter().getView(0, null, grid);
        // The 400-pixel-wide JPEG from put must come back 100 wide, so grid cells hold a
        // quarter-width copy.
        assertEquals(100, ((BitmapDrawable) ((ImageView) cell).getDrawable()).getBitmap().getWidth());
        // Position 1 picks the second entry of want, which must become AppConfig.imagePath for the
        // share screen.
        grid.performItemClick(null, 1, 1);
        assertEquals(Share_Activity.class.getName(), next(a));
        assertEquals(want.get(1), AppConfig.imagePath);
        a.findViewById(R.id.Iv_back_creation).performClick();
        assertEquals(MainActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void loadedAdReplacesLastAndHidesMissingAssets() {
        My_Creation_Activity a = Robolectric.buildActivity(My_Creation_Activity.class).setup().get();
        // A one-element array lets the anonymous subclass record the call through an effectively
        // final capture.
        boolean[] freed = {false};
        NativeAdContentImpl bare = new NativeAdContentImpl() {
            @Override
            public void destroy() {
                freed[0] = true;
            }
        };
        CreationAdLoadedListener loaded = new CreationAdLoadedListener(a);
        // This ad has no assets, so the six text and rating views turn INVISIBLE while the icon
        // turns GONE.
        loaded.onNativeAdLoaded(bare);
        FrameLayout frame = a.findViewById(R.id.creation_ad_frame);
        int[] ids = {R.id.ad_body, R.id.ad_call_to_action, R.id.ad_price, R.id.ad_store, R.id.ad_stars,
                R.id.ad_advertiser, R.id.ad_app_icon};
        for (int id : ids) {
            assertEquals(id == R.id.ad_app_icon ? View.GONE : View.INVISIBLE, frame.findViewById(id).getVisibility());
        }
        NativeAdContentImpl full = new NativeAdContentImpl();
        full.body = full.callToAction = full.price = full.store = full.advertiser = "x";
        full.starRating = 4.0;
        full.icon = new NativeAdContentImpl.Image(new ColorDrawable());
        // Loading a second ad must destroy the first, which sets freed, and must show every asset
        // view.
        loaded.onNativeAdLoaded(full);
        assertTrue(freed[0]);
        for (int id : ids) {
            assertEquals(View.VISIBLE, frame.findViewById(id).getVisibility());
        }
        assertEquals(4f, ((RatingBar) frame.findViewById(R.id.ad_stars)).getRating(), 0);
    }

    @Test
    public void failedAdLoaderLeavesGridWorking() throws Exception {
        // The registry's factory is shared static state, so the original is kept here and put back
        // in finally for later tests.
        AdClientRegistry.BuilderFactory factory = AdClientRegistry.instance.builderFactory;
        AdClientRegistry.instance.builderFactory = new AdClientRegistry.BuilderFactory() {
            @Override
            public AdLoaderBuilderBinder createAdLoaderBuilder(Context c, String id, AdapterCreator creator) {
                return new AdLoaderBuilderBinder() {
                    @Override
                    public AdLoaderBuilderBinder createLoader() throws RemoteException {
                        // Every loader creation fails, as if the binder call behind it broke.
                        throw new RemoteException();
                    }
                };
            }
        };
        try {
            String path = put("a.jpg", true).getPath();
            My_Creation_Activity a = Robolectric.buildActivity(My_Creation_Activity.class).setup().get();
            assertTrue(My_Creation_Activity.creationFiles.contains(path));
            // The grid must still get the activity's own adapter despite the failed ad loader.
            assertSame(a.creationAdapter, ((GridView) a.findViewById(R.id.lv_my_creation)).getAdapter());
        } finally {
            AdClientRegistry.instance.builderFactory = factory;
        }
    }
}
