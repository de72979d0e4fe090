/*
 * Loads an API image into a view through ImageLoaderUtil; a null ImageData becomes a null URL,
 * which leaves only the placeholder shown.
 */
package com.zenbefen.android.factory.util;

import android.content.Context;
import android.widget.ImageView;

import com.zenbefen.android.factory.bean.ImageData;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;

public class MXUAppUtils {

    public static void loadImage(Context context, ImageData data, ImageView imageView, int width, int height, int placeholder) {
        ImageLoaderUtil.loadingImg(context, data == null ? null : data.getUrl(), imageView, width, height, placeholder);
    }
}
