// Stand-in for the B4A RecyclerView library's helpers: GetTextHeight measures the height that a
// label needs to show a text at its width, with its font and padding.
package com.aghajari.rv;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

public class Amir_RVUtils {

    public int GetTextHeight(TextView label, CharSequence text) {
        int width = label.getLayoutParams() != null && label.getLayoutParams().width > 0
                ? label.getLayoutParams().width : label.getWidth();
        width = Math.max(1, width - label.getPaddingLeft() - label.getPaddingRight());
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), label.getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(label.getLineSpacingExtra(), label.getLineSpacingMultiplier())
                .setIncludePad(label.getIncludeFontPadding())
                .build();
        return layout.getHeight() + label.getPaddingTop() + label.getPaddingBottom();
    }
}
