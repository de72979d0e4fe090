/*
 * Fetches a URL's body over HttpURLConnection. request runs read through
 * ThreadPoolUtil.executeCachedThread, then posts the UTF-8 text, or the error text, back on the
 * main thread through mainHandler, so listeners may touch views. ImageLoaderUtil also calls read
 * directly on its own worker.
 */
package com.zenbefen.android.factory.util;

import android.os.Handler;
import android.os.Looper;

import com.zenbefen.android.util.HGLNet;
import com.zenbefen.android.util.ThreadPoolUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DataRequestUtil {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void request(final String url, final HGLNet.SuccessResponseListener success, final HGLNet.ErrorResponseListener error) {
        ThreadPoolUtil.executeCachedThread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String response = new String(read(url), "UTF-8");
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            success.successResponse(response);
                        }
                    });
                } catch (final IOException e) {
                    // error may be null, in which case a failure is dropped; success must not be
                    // null.
                    if (error != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                error.errorResponse(e.toString());
                            }
                        });
                    }
                }
            }
        });
    }

    public static byte[] read(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Only 200 counts as success; any other code, 204 included, becomes an IOException, as
        // does a malformed URL, since MalformedURLException is an IOException.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
        }
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
