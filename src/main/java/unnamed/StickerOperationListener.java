/*
 * Per-sticker callback held by each StickerView: on delete it removes the sticker from both
 * main_frm and mViews, and on a touch it moves the single edit selection in mCurrentView to that
 * sticker.
 */
package unnamed;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity.Image_Edit_Activity2;
import raldevia.animalphoto.animalphotoeditor.animalphotoframs.TextDemo.StickerView;

/**
 * Handles a sticker of Image_Edit_Activity2: delete removes it, a touch makes it the one in edit.
 */
public class StickerOperationListener implements StickerView.OperationListener {
    public Image_Edit_Activity2 activity;
    public StickerView stickerView;

    public StickerOperationListener(Image_Edit_Activity2.TextDailog dialog, StickerView stickerView) {
        // Lets the text dialog create the listener; the dialog's activity field is cast to
        // Image_Edit_Activity2.
        this((Image_Edit_Activity2) dialog.activity, stickerView);
    }

    public StickerOperationListener(Image_Edit_Activity2 activity, StickerView stickerView) {
        this.activity = activity;
        this.stickerView = stickerView;
    }

    @Override
    public void onDeleteClick() {
        activity.main_frm.removeView(stickerView);
        // Both removals are needed: main_frm stops drawing the sticker, and mViews stops tracking
        // it.
        activity.mViews.remove(stickerView);
    }

    @Override
    public void onEdit(StickerView stickerView) {
        // The previous sticker loses edit mode first; mCurrentView is null when nothing has been
        // selected yet.
        if (activity.mCurrentView != null) {
            activity.mCurrentView.setInEdit(false);
        }
        activity.mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }
}
