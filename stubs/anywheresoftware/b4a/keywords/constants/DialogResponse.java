// Stand-in for B4A's DialogResponse keyword (B4A core runtime): the results of B4A's dialogs.
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
    public static final int POSITIVE = android.content.DialogInterface.BUTTON_POSITIVE;
    public static final int NEGATIVE = android.content.DialogInterface.BUTTON_NEGATIVE;
    public static final int CANCEL = android.content.DialogInterface.BUTTON_NEUTRAL;
}
