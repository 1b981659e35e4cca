// Stand-in for B4A's DialogResponse keyword (B4A core runtime): the results of B4A's dialogs.
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
    public static final int POSITIVE = -1;
    public static final int NEGATIVE = -2;
    public static final int CANCEL = -3;
}
