// Stand-in for B4A's Colors keyword (B4A core runtime): colour constants and RGB.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int Red = 0xFFFF0000;
    public static final int White = 0xFFFFFFFF;
    public static final int Magenta = 0xFFFF00FF;
    public static final int Transparent = 0;

    public static int RGB(int r, int g, int b) {
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }
}
