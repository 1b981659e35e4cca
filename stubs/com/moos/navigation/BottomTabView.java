// Stand-in for the bottom bar's tab view (a library no registry serves): an icon over a title,
// tinted with the selected or unselected colour. navigation_bar builds two of them.
package com.moos.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Starts unselected with position -1; showSelected gives the title text and the icon tint the same
 * colour, and either colour setter repaints at once for the current state.
 */
public class BottomTabView extends LinearLayout {
    private final ImageView icon;
    private final TextView title;
    private int selectedColor = 0xFF000000, unselectedColor = 0xFF888888;
    private int position = -1;

    public BottomTabView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        addView(icon, new LayoutParams(size, size));
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        showSelected(false);
    }

    public void setTabIcon(int resId) { icon.setImageResource(resId); }

    public void setTabTitle(String text) { title.setText(text); }

    public void setSelectedColor(int color) { selectedColor = color; showSelected(isSelected()); }

    public void setUnselectedColor(int color) { unselectedColor = color; showSelected(isSelected()); }

    public TextView getTabTextView() { return title; }

    public int getTabPosition() { return position; }

    void setTabPosition(int position) { this.position = position; }

    void showSelected(boolean selected) {
        setSelected(selected);
        int color = selected ? selectedColor : unselectedColor;
        title.setTextColor(color);
        icon.setImageTintList(ColorStateList.valueOf(color));
    }
}
