// Stand-in for B4A's B4AActivity interface (B4A core runtime): what every B4A activity offers.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
