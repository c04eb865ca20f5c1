/*
 * Inherits all its behaviour from ColorPickListener, so it writes to the same pickedColor field
 * that the text colour picker writes to.
 */
package unnamed;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity.Image_Edit_Activity2;

/**
 * Records the colour touched on the text background colour picker in pickedColor.
 */
public class BackColorPickListener extends ColorPickListener {

    public BackColorPickListener(Image_Edit_Activity2.TextDailog dialog) {
        super(dialog);
    }
}
