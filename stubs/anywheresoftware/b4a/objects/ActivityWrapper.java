// Stand-in for B4A's Activity object (B4A core runtime): the activity's root BALayout.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    private final BA ba;

    public ActivityWrapper(BA ba, String name) {
        this.ba = ba;
        setObject(ba.vg);
    }

    public void reinitializeForShell(BA ba, String name) {
    }

    public void Finish() {
        ba.activity.finish();
    }

    public void LoadLayout(String layoutName, BA ba) throws Exception {
        LayoutBuilder.load(layoutName, getObject(), getObject().getWidth(), getObject().getHeight(), ba);
    }
}
