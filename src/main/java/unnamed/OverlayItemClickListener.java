/*
 * Shows the overlay drawable of the tapped overlay list entry in overlayiv.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity.Image_Edit_Activity2;

/**
 * Shows the picked overlay in overlay_image, over the edited picture.
 */
public class OverlayItemClickListener implements AdapterView.OnItemClickListener {
    public Image_Edit_Activity2 activity;

    public OverlayItemClickListener(Image_Edit_Activity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position indexes overlayItems directly, so that list must hold the same
        // entries, in the same order, as the adapter built from it.
        activity.overlayiv.setImageResource(activity.overlayItems.get(position).overlay);
    }
}
