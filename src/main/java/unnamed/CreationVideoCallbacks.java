/*
 * Overrides nothing and ignores the activity passed in, so every video event gets the base class's
 * handling.
 */
package unnamed;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity.My_Creation_Activity;

/**
 * Video events of My Creation's native ad; the screen acts on none.
 */
public class CreationVideoCallbacks extends VideoControl.VideoCallbacks {
    public CreationVideoCallbacks(My_Creation_Activity activity) {
    }
}
