// Stand-in for B4A's PackageManager (B4A core runtime): the launch intent of an installed app.
package anywheresoftware.b4a.phone;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

public class PackageManagerWrapper {
    /** Uninitialized when the package has no launchable activity. */
    public IntentWrapper GetApplicationIntent(String packageName) {
        return (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(),
                BA.applicationContext.getPackageManager().getLaunchIntentForPackage(packageName));
    }
}
