/*
 * Walks the decor view tree depth first and prints texts and hints. It then finds main's public
 * PanelWrapper fields by reflection and prints whether each initialized one is visible. Last, it
 * prints the tab strip's current page and draws the decor view into a PNG. NATIVE graphics mode
 * makes the drawing produce real pixels.
 */
package jalsator.hd.profile.picture.downloader.forinstagram;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.objects.PanelWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (not a test): launches the app under Robolectric as Android would, prints what the
 * main screen shows and writes a screenshot to target/screens/main.png.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        main activity = AppHost.launch().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("== main screen ==");
        print(root, "");
        // getFields lists public fields only, inherited ones included; a null or uninitialized
        // panel is skipped.
        for (Field f : main.class.getFields()) {
            if (PanelWrapper.class.isAssignableFrom(f.getType()) && f.get(activity) != null
                    && ((PanelWrapper) f.get(activity)).IsInitialized()) {
                // substring(1) drops the first character of the field name, so a field _x prints
                // as x.
                System.out.println("panel " + f.getName().substring(1) + ": "
                        + (((PanelWrapper) f.get(activity)).getVisible() ? "visible" : "hidden"));
            }
        }
        System.out.println("current page: " + activity._tabstrip1.getCurrentPage());
        // createBitmap throws IllegalArgumentException for a zero width or height, so the decor
        // view must have been laid out by the time launch returns.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/main.png");
        // The folder is resolved against the working directory and is created when missing.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so Android ignores the quality of 100 here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    /** Prints the texts and hints of the visible views, indented by depth. */
    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is tested first because it is also a TextView; fields print even when empty,
        // together with their hint.
        if (view instanceof EditText) {
            System.out.println(indent + "field: \"" + ((EditText) view).getText() + "\" hint: " + ((EditText) view).getHint());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level of depth adds one space of indent.
                print(group.getChildAt(i), indent + " ");
            }
        }
    }
}
