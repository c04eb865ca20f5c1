/*
 * Runs before a button acts and clears the current sticker's edit state, which hides its border
 * and delete handle on the next draw.
 */
package unnamed;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity.ImageEditActivity;
import raldevia.animalphoto.animalphotoeditor.animalphotoframs.TextDemo.StickerView;

/**
 * Takes the editor's current suit sticker out of edit, so its handles hide.
 */
public class EditClickHandler implements ClickHandler {
    public ImageEditActivity activity;

    public EditClickHandler(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleClick() {
        StickerView stickerView = ImageEditActivity.getStickerView(this.activity);
        // When getStickerView returns null there is no sticker, and nothing to hide.
        if (stickerView != null) {
            stickerView.setInEdit(false);
        }
    }
}
