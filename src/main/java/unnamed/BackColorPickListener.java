package unnamed;

import com.flask.colorpicker.OnColorSelectedListener;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity.Image_Edit_Activity2;

/**
 * Records the colour touched on the text background colour picker in pickedColor.
 */
public class BackColorPickListener implements OnColorSelectedListener {
    public Image_Edit_Activity2 activity;

    public BackColorPickListener(Image_Edit_Activity2.TextDailog dialog) {
        activity = (Image_Edit_Activity2) dialog.activity;
    }

    @Override
    public void onColorSelected(int selectedColor) {
        activity.pickedColor = selectedColor;
    }
}
