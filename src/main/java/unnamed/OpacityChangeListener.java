/*
 * Maps the opacity seek bar's position onto overlayiv's alpha, so dragging the bar fades the
 * overlay image in or out.
 */
package unnamed;

import android.widget.SeekBar;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity.Image_Edit_Activity2;

/**
 * Sets overlay_image's opacity from the opacity bar (full bar: fully opaque).
 */
public class OpacityChangeListener implements SeekBar.OnSeekBarChangeListener {
    public Image_Edit_Activity2 activity;

    public OpacityChangeListener(Image_Edit_Activity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The float division keeps the result between 0 and 1; e.g. progress 25 on a bar whose max
        // is 100 gives alpha 0.25, where integer division would give 0.
        activity.overlayiv.setAlpha(progress / (float) seekBar.getMax());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
