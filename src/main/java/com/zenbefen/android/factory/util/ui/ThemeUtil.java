/*
 * Sets image resources on views; setDrawableLeft shows resId at its intrinsic size on the left and
 * clears the other three sides, where 0 means none.
 */
package com.zenbefen.android.factory.util.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

public class ThemeUtil {

    public static void setImageResource(Context context, ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    public static void setDrawableLeft(Context context, TextView textView, int resId) {
        textView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }
}
