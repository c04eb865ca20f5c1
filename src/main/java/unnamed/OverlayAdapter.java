/*
 * Reuses StickerAdapter's thumbnail views for the overlay list by filling its id list with each
 * OverlayItem's thumb, in list order.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Adapter of the overlay list: one thumbnail per overlay.
 */
public class OverlayAdapter extends StickerAdapter {

    public OverlayAdapter(Context context, ArrayList<OverlayItem> items) {
        super(context, new ArrayList<Integer>());
        for (OverlayItem item : items) {
            this.ids.add(item.thumb);
        }
    }
}
