/*
 * Applies the typeface from activity.fonts at the selected position to TV_Text at once, so fonts
 * must be in the same order as the spinner's adapter.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity.Image_Edit_Activity2;

/**
 * Sets TV_Text's typeface to the font picked in the spinner.
 */
public class FontSelectedListener implements AdapterView.OnItemSelectedListener {
    public Image_Edit_Activity2 activity;

    public FontSelectedListener(Image_Edit_Activity2.TextDailog dialog) {
        activity = (Image_Edit_Activity2) dialog.activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.TV_Text.setTypeface(activity.fonts.get(position));
    }

    /**
     * With nothing selected, the current typeface stays.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
