/*
 * A static method with an empty body; calling it changes no state and does no navigation.
 */
package raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity;

/**
 * Hook that MainActivity.onBackPressed runs first; it has nothing to do.
 */
public class BackPressHandler {
    public static void handle() {
    }
}
