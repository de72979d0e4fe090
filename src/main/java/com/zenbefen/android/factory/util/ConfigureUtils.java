/*
 * Reads nested configuration by path: each level is stored as JSON text, and getMultiValue
 * reparses it with toMap at every "a/b" step. getModuleData, getMultiNum, getMultiColor, getUrl
 * and isMoreModule are all lookups built on getMultiValue. config_map is static and shared, and
 * MultiAppsInitDateUtil.resetAppConfig replaces it as a whole.
 */
package com.zenbefen.android.factory.util;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The running app's configuration: a map of top-level keys whose nested values are JSON texts,
 * read with "a/b" paths.
 */
public class ConfigureUtils {
    public static Map<String, String> config_map = new HashMap<>();

    public static Map<String, String> toMap(String json) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // getString turns nested objects and arrays back into JSON text and numbers into
                // strings, so every value can be walked again by the next path step.
                map.put(key, object.getString(key));
            }
        } catch (JSONException e) {
            // no such object
        }
        return map;
    }

    public static Map<String, String> getModuleData(String sign) {
        return toMap(getMultiValue(config_map, "modules/" + sign, "{}"));
    }

    public static String getMultiValue(Map<String, String> map, String path, String defaultValue) {
        String[] keys = path.split("/");
        String value = map == null ? null : map.get(keys[0]);
        // Example: for path "modules/news", value starts as config_map.get("modules") and then
        // becomes the "news" entry of that parsed object; a missing key ends the walk with null.
        for (int i = 1; i < keys.length && value != null; i++) {
            value = toMap(value).get(keys[i]);
        }
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    public static int getMultiNum(Map<String, String> map, String path, int defaultValue) {
        try {
            // The "" default makes a missing value throw and return defaultValue; " 12 " parses to
            // 12.
            return Integer.parseInt(getMultiValue(map, path, "").trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int getMultiColor(Map<String, String> map, String path, String defaultColor) {
        String color = getMultiValue(map, path, defaultColor);
        // Color.parseColor throws IllegalArgumentException for text it cannot read; only an empty
        // result gives Color.BLACK.
        return TextUtils.isEmpty(color) ? Color.BLACK : Color.parseColor(color);
    }

    public static String getUrl(Map<String, String> api_data, String key) {
        return getUrl(api_data, key, null);
    }

    public static String getUrl(Map<String, String> api_data, String key, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(getMultiValue(api_data, key, "")).buildUpon();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build().toString();
    }

    public static boolean isMoreModule(String sign) {
        return "1".equals(getMultiValue(getModuleData(sign), "attrs/is_more", "0"));
    }
}
