// Stand-in for the B4A RecyclerView library's adapter, over the real RecyclerView.Adapter: it
// raises <event>_GetItemCount, <event>_onCreateViewHolder(panel, viewType) and
// <event>_onBindViewHolder(panel, position), each item being a B4A panel as wide as one column.
package com.aghajari.rv;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

public class Amir_RVAdapter extends AbsObjectWrapper<RecyclerView.Adapter<RecyclerView.ViewHolder>> {

    public void Initialize(final BA ba, String eventName, final int viewType) {
        final String event = eventName.toLowerCase(BA.cul);
        final Object sender = this;
        setObject(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                Object count = ba.raiseEvent(sender, event + "_getitemcount");
                return count == null ? 0 : (int) BA.ObjectToNumber(count);
            }

            @Override
            public int getItemViewType(int position) {
                return viewType;
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
                RecyclerView.LayoutManager manager = ((RecyclerView) parent).getLayoutManager();
                int spans = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
                PanelWrapper panel = new PanelWrapper();
                panel.Initialize(ba, "");
                View item = panel.getObject();
                item.setLayoutParams(new RecyclerView.LayoutParams(parent.getMeasuredWidth() / spans,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                ba.raiseEvent(sender, event + "_oncreateviewholder", panel, type);
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                PanelWrapper panel = new PanelWrapper();
                panel.setObject((ViewGroup) holder.itemView);
                ba.raiseEvent(sender, event + "_onbindviewholder", panel, position);
            }
        });
    }
}
