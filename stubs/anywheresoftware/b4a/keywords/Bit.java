// Stand-in for B4A's Bit keyword (B4A core runtime): bitwise operations.
package anywheresoftware.b4a.keywords;

public class Bit {
    public static int Or(int a, int b) {
        return a | b;
    }
}
