// Stand-in for the B4A RecyclerView library's view wrapper, over the real androidx RecyclerView:
// Initializer(ba, eventName).GridView(spans).Build() makes the RecyclerView with a grid layout
// manager; setAdapter hands on the adapter.
package com.aghajari.rv;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class Amir_RecyclerView extends ViewWrapper<RecyclerView> {
    // The layout kinds that getLayoutType reports; the app's binder tests for 3, the staggered grid.
    public static final int LAYOUT_GRID = 2;
    private int layoutType;

    public Builder Initializer(BA ba, String eventName) {
        return new Builder(ba);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        getObject().setAdapter(adapter);
    }

    public int getLayoutType() {
        return layoutType;
    }

    public class Builder {
        private final BA ba;
        private int spans = 1;

        Builder(BA ba) {
            this.ba = ba;
        }

        public Builder GridView(int spans) {
            this.spans = spans;
            return this;
        }

        public void Build() {
            RecyclerView view = new RecyclerView(ba.context);
            view.setLayoutManager(new GridLayoutManager(ba.context, spans));
            layoutType = LAYOUT_GRID;
            setObject(view);
        }
    }
}
