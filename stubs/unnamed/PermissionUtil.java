// Stand-in for AndroidX's permission check under another name; hands on to ContextCompat (0: granted).
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class PermissionUtil {
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
