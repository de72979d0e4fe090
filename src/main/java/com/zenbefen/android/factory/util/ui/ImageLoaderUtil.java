/*
 * Loads a remote image into an ImageView. The placeholder and the URL tag are set at once on the
 * calling thread, then the bytes are fetched and decoded on a worker through DataRequestUtil.read.
 * The bitmap is posted back to the view only if its tag still holds that URL.
 */
package com.zenbefen.android.factory.util.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.zenbefen.android.factory.compbase.R;
import com.zenbefen.android.factory.util.DataRequestUtil;
import com.zenbefen.android.util.ThreadPoolUtil;

import java.io.IOException;

public class ImageLoaderUtil {
    public static final int loading_400 = R.drawable.loading_400;
    public static final int loading_50 = R.drawable.loading_50;

    public static void loadingImg(Context context, String url, ImageView imageView, int placeholder) {
        // Width 0 keeps the decoded size.
        loadingImg(context, url, imageView, 0, 0, placeholder);
    }

    /**
     * A width above 0 scales the image to width x height.
     */
    public static void loadingImg(Context context, final String url, final ImageView imageView, final int width, final int height, int placeholder) {
        imageView.setImageResource(placeholder);
        imageView.setTag(url);
        // An empty or null URL leaves the placeholder and starts no download.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ThreadPoolUtil.executeCachedThread(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] data = DataRequestUtil.read(url);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    // A width above 0 also needs a height above 0; width 200 with height 100 gives
                    // exactly 200x100 whatever the source's aspect. An undecodable reply leaves
                    // bitmap null, and the placeholder stays.
                    final Bitmap image = bitmap != null && width > 0 ? Bitmap.createScaledBitmap(bitmap, width, height, true) : bitmap;
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            // A recycled view may have been given another image meanwhile.
                            if (image != null && url.equals(imageView.getTag())) {
                                imageView.setImageBitmap(image);
                            }
                        }
                    });
                } catch (IOException e) {
                    // the placeholder stays
                }
            }
        });
    }
}
