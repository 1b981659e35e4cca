// Stand-in for B4A's Phone library object (B4A core runtime): the SDK version and the keyboard.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.objects.ActivityWrapper;

public class Phone {
    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public void HideKeyboard(ActivityWrapper activity) {
        InputMethodManager imm = (InputMethodManager) activity.getObject().getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getObject().getWindowToken(), 0);
    }
}
