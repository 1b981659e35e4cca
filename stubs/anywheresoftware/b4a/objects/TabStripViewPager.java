// Stand-in for B4A's TabStripViewPager (B4A core runtime): tabs (material TabLayout) over a
// ViewPager; each LoadLayout adds a page holding a designer layout.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class TabStripViewPager extends ViewWrapper<LinearLayout> {

    /** The view: it keeps the pages, so that any wrapper of it reaches them. */
    public static class StripView extends LinearLayout {
        final BA ba;
        final TabLayout tabs;
        final ViewPager pager;
        final ArrayList<View> pages = new ArrayList<>();
        final ArrayList<CharSequence> titles = new ArrayList<>();

        StripView(Context context, final BA ba, final String eventName) {
            super(context);
            this.ba = ba;
            setOrientation(VERTICAL);
            tabs = new TabLayout(context);
            pager = new ViewPager(context);
            pager.setId(View.generateViewId());
            pager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return pages.size();
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    container.addView(pages.get(position));
                    return pages.get(position);
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return titles.get(position);
                }
            });
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    ba.raiseEvent(StripView.this, eventName + "_pageselected", position);
                }
            });
            tabs.setupWithViewPager(pager);
            addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        setObject(new StripView(ba.uiContext(), ba, eventName));
    }

    private StripView strip() {
        return (StripView) getObject();
    }

    /** Adds a page with the layout, sized as the strip less its tabs. */
    public void LoadLayout(String layoutName, CharSequence title) throws Exception {
        StripView strip = strip();
        BALayout page = new BALayout(strip.getContext());
        int width = getWidth();
        strip.tabs.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, width), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = getHeight() > 0 ? getHeight() - strip.tabs.getMeasuredHeight() : -1;
        LayoutBuilder.load(layoutName, page, width > 0 ? width : -1, height, strip.ba);
        strip.pages.add(page);
        strip.titles.add(title);
        strip.pager.getAdapter().notifyDataSetChanged();
        strip.pager.setOffscreenPageLimit(Math.max(1, strip.pages.size()));
    }

    public void ScrollTo(int index, boolean smooth) {
        strip().pager.setCurrentItem(index, smooth);
    }

    public int getCurrentPage() {
        return strip().pager.getCurrentItem();
    }

    public int getPageCount() {
        return strip().pages.size();
    }
}
