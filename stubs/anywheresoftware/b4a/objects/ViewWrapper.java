// Stand-in for B4A's ViewWrapper (B4A core runtime): the base of the view wrappers. Position and
// size are those the view was given in its BALayout; its click events go to <event>_click.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    /** Creates the view (unless one is kept) and hooks the events that the module has subs for. */
    @SuppressWarnings("unchecked")
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject || getObject() == null) {
            setObject((T) createView(ba.uiContext()));
        }
        if (ba.subExists(eventName + "_click")) {
            getObject().setOnClickListener(v -> ba.raiseEvent(v, eventName + "_click"));
        }
        if (ba.subExists(eventName + "_longclick")) {
            getObject().setOnLongClickListener(v -> {
                ba.raiseEvent(v, eventName + "_longclick");
                return true;
            });
        }
    }

    protected View createView(Context context) {
        return new View(context);
    }

    private int[] bounds() {
        View v = getObject();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp instanceof BALayout.LayoutParams) {
            BALayout.LayoutParams p = (BALayout.LayoutParams) lp;
            return new int[]{p.left, p.top, p.width >= 0 ? p.width : v.getWidth(), p.height >= 0 ? p.height : v.getHeight()};
        }
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) lp;
            return new int[]{p.leftMargin, p.topMargin, p.width >= 0 ? p.width : v.getWidth(),
                    p.height >= 0 ? p.height : v.getHeight()};
        }
        return new int[]{v.getLeft(), v.getTop(), lp != null && lp.width >= 0 ? lp.width : v.getWidth(),
                lp != null && lp.height >= 0 ? lp.height : v.getHeight()};
    }

    public void SetLayout(int left, int top, int width, int height) {
        View v = getObject();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp == null) {
            lp = new BALayout.LayoutParams(left, top, width, height);
        } else if (lp instanceof BALayout.LayoutParams) {
            ((BALayout.LayoutParams) lp).left = left;
            ((BALayout.LayoutParams) lp).top = top;
        } else if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).leftMargin = left;
            ((ViewGroup.MarginLayoutParams) lp).topMargin = top;
        }
        lp.width = width;
        lp.height = height;
        v.setLayoutParams(lp);
    }

    /**
     * In this stub the duration is ignored and the view takes its new bounds at once, while B4A's
     * SetLayoutAnimated animates the change over that many milliseconds.
     */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        SetLayout(left, top, width, height);
    }

    public int getLeft() {
        return bounds()[0];
    }

    public int getTop() {
        return bounds()[1];
    }

    public int getWidth() {
        return bounds()[2];
    }

    public int getHeight() {
        return bounds()[3];
    }

    public void setTop(int top) {
        int[] b = bounds();
        SetLayout(b[0], top, b[2], b[3]);
    }

    public void setHeight(int height) {
        int[] b = bounds();
        SetLayout(b[0], b[1], b[2], height);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public void setElevation(float elevation) {
        getObject().setElevation(elevation);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public void RemoveView() {
        if (getObject().getParent() instanceof ViewGroup) {
            ((ViewGroup) getObject().getParent()).removeView(getObject());
        }
    }
}
