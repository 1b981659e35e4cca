// Stand-in for B4A's Typeface keyword (B4A core runtime): fonts from the assets; MATERIALICONS
// and FONTAWESOME are the icon fonts shipped as materialicons.ttf and fontawesome.ttf.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.BA;

import java.util.HashMap;

public class TypefaceWrapper {
    private static final HashMap<String, Typeface> cache = new HashMap<>();

    public static Typeface LoadFromAssets(String fileName) {
        Typeface typeface = cache.get(fileName);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
            cache.put(fileName, typeface);
        }
        return typeface;
    }

    public static Typeface getMATERIALICONS() {
        return LoadFromAssets("materialicons.ttf");
    }

    public static Typeface getFONTAWESOME() {
        return LoadFromAssets("fontawesome.ttf");
    }
}
