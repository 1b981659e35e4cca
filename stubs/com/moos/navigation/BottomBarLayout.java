// Stand-in for the bottom navigation bar (a library no registry serves) that the
// "materialbottomnav" XML layout names. navigation_bar adds the tabs, creates the bar with a
// selected-tab listener, and sets or reads the current tab. A click on a tab tells the listener;
// setCurrentTab only shows the tab as the current one.
package com.moos.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BottomBarLayout extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(BottomTabView tab);

        void onTabUnselected(BottomTabView tab);

        void onTabReselected(BottomTabView tab);
    }

    private final List<BottomTabView> tabs = new ArrayList<>();
    private int currentTab = -1;
    private boolean animation;

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBarLayout addTab(BottomTabView tab) {
        tabs.add(tab);
        return this;
    }

    public void create(final OnTabSelectedListener listener) {
        for (int i = 0; i < tabs.size(); i++) {
            final BottomTabView tab = tabs.get(i);
            tab.setTabPosition(i);
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tab.setOnClickListener(v -> {
                if (tab.getTabPosition() == currentTab) {
                    listener.onTabReselected(tab);
                    return;
                }
                if (currentTab >= 0) listener.onTabUnselected(tabs.get(currentTab));
                setCurrentTab(tab.getTabPosition());
                listener.onTabSelected(tab);
            });
        }
    }

    public void animationEnable(boolean enable) { animation = enable; }

    public void setCurrentTab(int index) {
        currentTab = index;
        for (BottomTabView tab : tabs) tab.showSelected(tab.getTabPosition() == index);
        if (animation) {
            BottomTabView tab = tabs.get(index);
            tab.setScaleX(0.8f);
            tab.setScaleY(0.8f);
            tab.animate().scaleX(1).scaleY(1).setDuration(200).start();
        }
    }

    public int getCurrentTab() { return currentTab; }
}
