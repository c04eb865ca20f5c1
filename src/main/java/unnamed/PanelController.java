/*
 * Implements resetState by switching off edit mode on mCurrentView, the sticker
 * Image_Edit_Activity2 currently holds as selected.
 */
package unnamed;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity.Image_Edit_Activity2;

/**
 * Takes the current sticker out of edit, so no handles show on screen or in a capture.
 */
public class PanelController implements PanelActions {
    public Image_Edit_Activity2 activity;

    public PanelController(Image_Edit_Activity2 activity) {
        this.activity = activity;
    }

    @Override
    public void resetState() {
        // No sticker may have been picked yet, so a null mCurrentView is skipped.
        if (activity.mCurrentView != null) {
            activity.mCurrentView.setInEdit(false);
        }
    }
}
