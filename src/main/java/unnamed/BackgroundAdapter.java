/*
 * Reuses StickerAdapter's thumbnail display by feeding it only the thumb ids, in list order, so
 * position n shows the thumbnail of item n.
 */
package unnamed;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity.ImageEditActivity;

import java.util.ArrayList;

/**
 * Shows the thumbnails of the editor's background list.
 */
public class BackgroundAdapter extends StickerAdapter {

    public BackgroundAdapter(ImageEditActivity activity, ArrayList<BackgroundItem> items) {
        super(activity, new ArrayList<Integer>());
        for (BackgroundItem item : items) {
            this.ids.add(item.thumb);
        }
    }
}
