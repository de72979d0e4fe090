package com.zenbefen.android.factory.bean;

import org.json.JSONObject;

/**
 * An image as the API describes it: the address is host + dir + filepath + filename.
 */
public class ImageData {
    private String host, dir, filepath, filename;

    public ImageData(JSONObject json) {
        // A missing key becomes an empty string, so that part drops out of getUrl.
        host = json.optString("host");
        dir = json.optString("dir");
        filepath = json.optString("filepath");
        filename = json.optString("filename");
    }

    public String getUrl() {
        return host + dir + filepath + filename;
    }
}
