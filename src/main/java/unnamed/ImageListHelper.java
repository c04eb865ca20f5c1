/*
 * Each method appends one entry to the list it is given and returns nothing; addId and addSticker
 * have the same body.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Fills the editors' picker lists one entry at a time.
 */
public class ImageListHelper {

    public static void addItem(int thumb, int background, ArrayList<BackgroundItem> list) {
        list.add(new BackgroundItem(thumb, background));
    }

    public static void addId(int id, ArrayList<Integer> list) {
        list.add(id);
    }

    public static void addOverlay(int thumb, int overlay, ArrayList<OverlayItem> list) {
        list.add(new OverlayItem(thumb, overlay));
    }

    public static void addSticker(int id, ArrayList<Integer> list) {
        list.add(id);
    }
}
