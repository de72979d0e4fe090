/*
 * Builds and opens navigation targets: join packs a sign, an optional class name and arguments
 * into one string, and goTo either opens an outlink in a viewer or opens the app's launch activity
 * with that string split into extras.
 */
package com.zenbefen.android.factory.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.zenbefen.android.factory.constants.Constants;

import java.util.Map;

public class Go2Util {

    /**
     * "sign[/className][?args]", the args URL-encoded.
     */
    public static String join(String sign, String className, Map<String, String> args) {
        // Example: join("news", "Detail", {id: "5"}) gives "news/Detail?id=5".
        Uri.Builder builder = new Uri.Builder().encodedPath(TextUtils.isEmpty(className) ? sign : sign + "/" + className);
        if (args != null) {
            for (Map.Entry<String, String> arg : args.entrySet()) {
                builder.appendQueryParameter(arg.getKey(), arg.getValue());
            }
        }
        return builder.build().toString();
    }

    public static void goTo(Context context, String sign, String outlink, String title, Bundle extras) {
        Intent intent;
        // A non-empty outlink wins; otherwise a sign without a path, such as "" or null, returns
        // without starting anything.
        if (!TextUtils.isEmpty(outlink)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(outlink));
        } else {
            Uri module = Uri.parse(sign == null ? "" : sign);
            if (TextUtils.isEmpty(module.getPath())) {
                return;
            }
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // For "news/Detail?id=5", SIGN gets "news/Detail" and an extra named id gets "5";
            // extras added afterwards replace any query value of the same name.
            intent.putExtra(Constants.SIGN, module.getPath());
            for (String name : module.getQueryParameterNames()) {
                intent.putExtra(name, module.getQueryParameter(name));
            }
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }
}
