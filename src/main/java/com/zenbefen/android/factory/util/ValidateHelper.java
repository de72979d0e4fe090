/*
 * Checks replies and reports load failures: isValidData accepts a response only when its first
 * JSON value is an object or array, and showFailureError shows the load_failure text as a short
 * toast.
 */
package com.zenbefen.android.factory.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenbefen.android.factory.compbase.R;
import com.zenbefen.android.util.CustomToast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ValidateHelper {

    public static boolean isValidData(Context context, String response) {
        if (TextUtils.isEmpty(response)) {
            return false;
        }
        try {
            Object value = new JSONTokener(response).nextValue();
            // Examples: "[1,2]" passes, a quoted JSON string or a bare number fails, and text that
            // is not JSON fails through the caught exception.
            return value instanceof JSONObject || value instanceof JSONArray;
        } catch (JSONException e) {
            return false;
        }
    }

    public static void showFailureError(Activity activity, String error) {
        CustomToast.showToast(activity, activity.getString(R.string.load_failure), Toast.LENGTH_SHORT);
    }
}
