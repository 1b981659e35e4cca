// Stand-in for B4A's Gravity keyword (B4A core runtime): Android's gravity constants.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
    public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
    public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
    public static final int FILL = android.view.Gravity.FILL;
    public static final int TOP = android.view.Gravity.TOP;
    public static final int LEFT = android.view.Gravity.LEFT;
}
