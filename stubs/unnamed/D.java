// Stand-in for AppCompat's AppCompatDelegate under its shortened name; hands on to it.
package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

public class D {
    public static void a(boolean enabled) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(enabled);
    }
}
