// Stand-in for B4A's Msgbox (B4A core runtime): keeps the dialogs that B4A shows, so that an
// activity that pauses can dismiss them.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    private static final ArrayList<WeakReference<Dialog>> dialogs = new ArrayList<>();

    public static void register(Dialog dialog) {
        dialogs.add(new WeakReference<>(dialog));
    }

    public static void dismiss(boolean includeAsync) {
        isDismissing = true;
        for (WeakReference<Dialog> ref : dialogs) {
            Dialog dialog = ref.get();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dialogs.clear();
        isDismissing = false;
    }
}
