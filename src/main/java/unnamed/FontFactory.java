/*
 * Each fontX method returns a system typeface chosen by family name and style through
 * Typeface.create; the Context parameter is accepted but never read. The remaining helpers give a
 * null guard that throws with a caller-chosen message and two log calls that share one tag.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

/**
 * The text dialog's typefaces, taken from Android's built-in families and styles, and the
 * null check and log calls the ad loading uses.
 */
public class FontFactory {
    public static final String TAG = "FontFactory";

    public static Typeface fontA(Context context) {
        // The family is one of the platform's generic names, and the style picks weight and slant
        // within it.
        return Typeface.create("sans-serif", Typeface.NORMAL);
    }

    public static Typeface fontB(Context context) {
        return Typeface.create("sans-serif", Typeface.BOLD);
    }

    public static Typeface fontC(Context context) {
        return Typeface.create("sans-serif", Typeface.ITALIC);
    }

    public static Typeface fontD(Context context) {
        return Typeface.create("sans-serif", Typeface.BOLD_ITALIC);
    }

    public static Typeface fontE(Context context) {
        return Typeface.create("serif", Typeface.NORMAL);
    }

    public static Typeface fontF(Context context) {
        return Typeface.create("serif", Typeface.BOLD);
    }

    public static Typeface fontG(Context context) {
        return Typeface.create("serif", Typeface.ITALIC);
    }

    public static Typeface fontH(Context context) {
        return Typeface.create("serif", Typeface.BOLD_ITALIC);
    }

    public static Typeface fontI(Context context) {
        return Typeface.create("monospace", Typeface.NORMAL);
    }

    public static Typeface fontJ(Context context) {
        return Typeface.create("monospace", Typeface.BOLD);
    }

    public static Typeface fontK(Context context) {
        // The light, thin, medium, black and condensed names are variants of sans-serif, each with
        // its own weight or width.
        return Typeface.create("sans-serif-light", Typeface.NORMAL);
    }

    public static Typeface fontL(Context context) {
        return Typeface.create("sans-serif-light", Typeface.ITALIC);
    }

    public static Typeface fontM(Context context) {
        return Typeface.create("sans-serif-thin", Typeface.NORMAL);
    }

    public static Typeface fontN(Context context) {
        return Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }

    public static Typeface fontO(Context context) {
        return Typeface.create("sans-serif-black", Typeface.NORMAL);
    }

    public static Typeface fontP(Context context) {
        return Typeface.create("sans-serif-condensed", Typeface.NORMAL);
    }

    public static Typeface fontQ(Context context) {
        return Typeface.create("sans-serif-condensed", Typeface.BOLD);
    }

    public static Typeface fontR(Context context) {
        // casual and cursive are platform family names too, and only their normal style is offered
        // here.
        return Typeface.create("casual", Typeface.NORMAL);
    }

    public static Typeface fontS(Context context) {
        return Typeface.create("cursive", Typeface.NORMAL);
    }

    /**
     * Throws NullPointerException with the caller's message on null and otherwise returns quietly,
     * so it works as a guard before a value is used.
     */
    public static void checkNotNull(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Both log helpers pass the throwable, so Log prints its stack trace under TAG; the two
     * helpers differ only in level.
     */
    public static void logWarning(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void logError(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
