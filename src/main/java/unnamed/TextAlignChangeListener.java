/*
 * Maps the id of the checked button in the text dialog's alignment group onto TV_Text's horizontal
 * gravity.
 */
package unnamed;

import android.view.Gravity;
import android.widget.RadioGroup;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity.Image_Edit_Activity2;
import raldevia.animalphoto.animalphotoeditor.animalphotoframs.R;

/**
 * Aligns TV_Text left, centre or right as the radio buttons in rg say.
 */
public class TextAlignChangeListener implements RadioGroup.OnCheckedChangeListener {
    public Image_Edit_Activity2 activity;

    public TextAlignChangeListener(Image_Edit_Activity2.TextDailog dialog) {
        // The activity is taken from the dialog's activity field and cast to Image_Edit_Activity2.
        activity = (Image_Edit_Activity2) dialog.activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.deco_left) {
            activity.TV_Text.setGravity(Gravity.LEFT);
        } else if (checkedId == R.id.deco_right) {
            activity.TV_Text.setGravity(Gravity.RIGHT);
        } else {
            activity.TV_Text.setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }
}
