// Stand-in for B4A's B4XView and XUI (B4A core runtime): a cross-platform view over any view.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {

    public static class XUI {
        /** Loads a bitmap no larger than width x height (keeping its ratio when asked). */
        public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height,
                boolean keepAspectRatio) throws IOException {
            CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
            bitmap.Initialize(dir, fileName);
            Bitmap b = bitmap.getObject();
            float scaleX = (float) width / b.getWidth();
            float scaleY = (float) height / b.getHeight();
            if (keepAspectRatio) {
                scaleX = scaleY = Math.min(scaleX, scaleY);
            }
            bitmap.setObject(Bitmap.createScaledBitmap(b, Math.max(1, Math.round(b.getWidth() * scaleX)),
                    Math.max(1, Math.round(b.getHeight() * scaleY)), true));
            return bitmap;
        }
    }

    @SuppressWarnings("unchecked")
    private ViewWrapper<View> view() {
        return (ViewWrapper<View>) AbsObjectWrapper.ConvertToWrapper(new ViewWrapper<View>(), (View) getObject());
    }

    public Object getTag() {
        return view().getTag();
    }

    public void setTag(Object tag) {
        view().setTag(tag);
    }

    public int getWidth() {
        return view().getWidth();
    }

    public int getHeight() {
        return view().getHeight();
    }

    public void setText(CharSequence text) {
        ((TextView) getObject()).setText(text);
    }

    /** Vertical TOP, CENTER or BOTTOM; horizontal LEFT, CENTER or RIGHT. */
    public void SetTextAlignment(String vertical, String horizontal) {
        int v = vertical.equals("TOP") ? Gravity.TOP : vertical.equals("BOTTOM") ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
        int h = horizontal.equals("LEFT") ? Gravity.LEFT : horizontal.equals("RIGHT") ? Gravity.RIGHT
                : Gravity.CENTER_HORIZONTAL;
        ((TextView) getObject()).setGravity(v | h);
    }

    public void AddView(View child, int left, int top, int width, int height) {
        ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) getObject()))
                .AddView(child, left, top, width, height);
    }

    public B4XViewWrapper GetView(int index) {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                ((ViewGroup) getObject()).getChildAt(index));
    }

    /**
     * This goes through ViewWrapper.SetLayoutAnimated, which in this stub ignores the duration and
     * jumps to the new bounds, while B4XView in B4A animates the move.
     */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        view().SetLayoutAnimated(duration, left, top, width, height);
    }
}
