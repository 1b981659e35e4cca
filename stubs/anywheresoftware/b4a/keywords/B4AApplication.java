// Stand-in for B4A's Application keyword (B4A core runtime): the app's package, name and icon.
package anywheresoftware.b4a.keywords;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4AApplication {
    public static String getPackageName() {
        return BA.applicationContext.getPackageName();
    }

    public static String getLabelName() {
        PackageManager pm = BA.applicationContext.getPackageManager();
        return String.valueOf(BA.applicationContext.getApplicationInfo().loadLabel(pm));
    }

    public static CanvasWrapper.BitmapWrapper getIcon() {
        Drawable icon = BA.applicationContext.getApplicationInfo().loadIcon(BA.applicationContext.getPackageManager());
        int width = Math.max(1, icon.getIntrinsicWidth());
        int height = Math.max(1, icon.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, width, height);
        icon.draw(new Canvas(bitmap));
        return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), bitmap);
    }
}
