// Stand-in for the coloured-toast library (none served by a registry): each kind of message is
// a short toast whose text sits on a rounded background of that kind's colour.
package org.alanlau.toasty;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Kinds differ only in colour: make replaces the toast's view with white text padded 16 by 10 dp
 * on a background with 24 dp corners.
 */
public class Toasty {

    public static Toast success(Context context, CharSequence message) { return make(context, message, 0xFF388E3C); }

    public static Toast error(Context context, CharSequence message) { return make(context, message, 0xFFD32F2F); }

    public static Toast normal(Context context, CharSequence message) { return make(context, message, 0xFF353A3E); }

    public static Toast warning(Context context, CharSequence message) { return make(context, message, 0xFFE65100); }

    public static Toast info(Context context, CharSequence message) { return make(context, message, 0xFF3F51B5); }

    private static Toast make(Context context, CharSequence message, int color) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(24 * density);
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(0xFFFFFFFF);
        text.setBackground(background);
        text.setPadding((int) (16 * density), (int) (10 * density), (int) (16 * density), (int) (10 * density));
        toast.setView(text);
        return toast;
    }
}
