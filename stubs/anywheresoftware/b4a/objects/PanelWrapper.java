// Stand-in for B4A's Panel (B4A core runtime): a BALayout that holds views at given positions
// and loads designer layouts.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    protected View createView(Context context) {
        return new BALayout(context);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    @SuppressWarnings("unchecked")
    public ViewWrapper<View> GetView(int index) {
        return (ViewWrapper<View>) AbsObjectWrapper.ConvertToWrapper(new ViewWrapper<View>(), getObject().getChildAt(index));
    }

    public void LoadLayout(String layoutName, BA ba) throws Exception {
        LayoutBuilder.load(layoutName, getObject(), getWidth(), getHeight(), ba);
    }
}
