// Stand-in for the material library's ToolbarUtils, which material 1.1.0 lacks: header_material
// asks it for the TextView that shows a toolbar's title.
package com.google.android.material.internal;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public class ToolbarUtils {

    // The title view is the child TextView showing the toolbar's title; null when no title is set.
    public static TextView getTitleTextView(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView && TextUtils.equals(((TextView) child).getText(), toolbar.getTitle())) {
                return (TextView) child;
            }
        }
        return null;
    }
}
