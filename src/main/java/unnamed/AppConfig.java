/*
 * Holds only mutable static fields with no locking or lifecycle. A bitmap put here stays until it
 * is replaced, and it is lost if the process restarts.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Values the screens share: the bitmaps handed from one editor to the next, the image being
 * shared, and the app's names and store addresses.
 */
public class AppConfig {
    /** Set by CropActivity, read by ImageEditActivity. */
    public static Bitmap croppedBitmap;
    /** Set by ImageEditActivity's Done, shown and replaced by Image_Edit_Activity2. */
    public static Bitmap editedBitmap;
    /** Absolute path of the image that Share_Activity shows and shares. */
    public static String imagePath;
    /** Folder under external storage where images are saved and listed. */
    public static String folderName = "Animal Photo Frames";
    /**
     * Plain strings the screens read; the two store entries are market: URIs, one for the app's
     * own page and one for its publisher.
     */
    public static String appName = "Animal Photo Frames";
    public static String creatorName = "Raldevia";
    public static String rateUrl =
            "market://details?id=raldevia.animalphoto.animalphotoeditor.animalphotoframs";
    public static String moreAppsUrl = "market://search?q=pub:Raldevia";
}
