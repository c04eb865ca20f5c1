/*
 * Looks up the tapped position in the activity's backgroundItems, so that list must be in the same
 * order as the thumbnails shown.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity.ImageEditActivity;

/**
 * Fills bg_image with the background of the picked list entry.
 */
public class BackgroundItemClickListener implements AdapterView.OnItemClickListener {
    public ImageEditActivity activity;

    public BackgroundItemClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Shows the full background resource, not the thumbnail.
        this.activity.bgImage.setImageResource(this.activity.backgroundItems.get(position).background);
    }
}
