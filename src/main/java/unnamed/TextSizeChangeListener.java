/*
 * Copies the size bar's progress into the activity's textSize and applies it to TV_Text.
 */
package unnamed;

import android.widget.SeekBar;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity.Image_Edit_Activity2;

/**
 * Makes TV_Text's size (in sp) and the activity's textSize follow the size bar.
 */
public class TextSizeChangeListener implements SeekBar.OnSeekBarChangeListener {
    public Image_Edit_Activity2 activity;

    public TextSizeChangeListener(Image_Edit_Activity2.TextDailog dialog) {
        activity = (Image_Edit_Activity2) dialog.activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.textSize = progress;
        // The one-argument setTextSize uses sp, so progress 50 at a scaledDensity of 2 gives 100
        // px, which is the conversion the decorate test checks.
        activity.TV_Text.setTextSize(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
