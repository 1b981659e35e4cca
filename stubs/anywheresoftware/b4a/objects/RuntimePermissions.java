// Stand-in for B4A's RuntimePermissions (B4A core runtime): over ContextCompat/ActivityCompat.
// A request's answer comes back as Activity_PermissionResult(permission, result).
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public boolean Check(String permission) {
        return ContextCompat.checkSelfPermission(BA.applicationContext, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Raises the result at once when granted (or no activity can ask); else asks Android. */
    public void CheckAndRequest(BA ba, String permission) {
        Activity activity = ba.currentActivity();
        if (Check(permission) || activity == null) {
            ba.raiseEventFromUI(null, "activity_permissionresult", permission, Check(permission));
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 1);
        }
    }
}
