// Stand-in for the BClipboard B4A library: the system clipboard's text.
package b4a.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import anywheresoftware.b4a.BA;

public class BClipboard {
    private static ClipboardManager clipboard(BA ba) {
        return (ClipboardManager) ba.context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static boolean hasText(BA ba) {
        ClipData clip = clipboard(ba).getPrimaryClip();
        return clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null
                && clip.getItemAt(0).getText().length() > 0;
    }

    public static String getText(BA ba) {
        return hasText(ba) ? String.valueOf(clipboard(ba).getPrimaryClip().getItemAt(0).getText()) : "";
    }

    public static void setText(BA ba, String text) {
        clipboard(ba).setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void clrText(BA ba) {
        clipboard(ba).clearPrimaryClip();
    }
}
