// Stand-in for agraham's Dialogs library, its CustomLayoutDialog: a dialog
// around a panel that the caller fills once Dialog_Ready(panel) is raised.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.PanelWrapper;

public class InputDialog {
    public static class CustomLayoutDialog {
        private AlertDialog dialog;

        /**
         * Shows the dialog and returns it; Dialog_Ready(panel) follows with it as sender, and a
         * button raises Dialog_Result with its DialogResponse value.
         */
        public Object ShowAsync(String title, String positive, String cancel, String negative, final BA ba, Bitmap icon,
                boolean cancelable) {
            PanelWrapper panel = new PanelWrapper();
            panel.Initialize(ba, "");
            AlertDialog.Builder builder = new AlertDialog.Builder(ba.uiContext()).setView(panel.getObject())
                    .setCancelable(cancelable);
            android.content.DialogInterface.OnClickListener click =
                    (d, which) -> ba.raiseEventFromUI(dialog, "dialog_result", which);
            if (title.length() > 0) {
                builder.setTitle(title);
            }
            anywheresoftware.b4a.keywords.Common.addButtons(builder, positive, cancel, negative, click);
            if (icon != null) {
                builder.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
            }
            dialog = builder.create();
            dialog.show();
            Msgbox.register(dialog);
            ba.raiseEventFromUI(dialog, "dialog_ready", panel);
            return dialog;
        }

        public void SetSize(int width, int height) {
            dialog.getWindow().setLayout(width, height);
        }

        public void CloseDialog(BA ba, int result) {
            dialog.dismiss();
        }
    }
}
