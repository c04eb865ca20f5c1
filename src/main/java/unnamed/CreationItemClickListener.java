/*
 * Turns a grid tap into state for the share screen. The position goes into
 * My_Creation_Activity.selectedIndex and the path into AppConfig.imagePath, and both are set
 * before Share_Activity starts so it can read them.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity.My_Creation_Activity;
import raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity.Share_Activity;

/**
 * Opens the tapped saved image on the share screen.
 */
public class CreationItemClickListener implements AdapterView.OnItemClickListener {
    public My_Creation_Activity activity;

    public CreationItemClickListener(My_Creation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        My_Creation_Activity.selectedIndex = position;
        // Reads creationFiles rather than the adapter, so that list must be in grid order.
        AppConfig.imagePath = My_Creation_Activity.creationFiles.get(position);
        activity.startActivity(new Intent(activity, Share_Activity.class));
    }
}
