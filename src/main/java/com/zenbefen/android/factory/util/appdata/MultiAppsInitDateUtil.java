package com.zenbefen.android.factory.util.appdata;

import android.content.Context;
import android.content.Intent;

import com.zenbefen.android.factory.util.ConfigureUtils;

import java.util.HashMap;

public class MultiAppsInitDateUtil {

    /**
     * Leaves the sub-app: the main app's configuration is restored and the start screen reopened
     * under it.
     */
    public static void resetAppConfig(Context context) {
        // A copy, so later changes to config_map leave origin_config_map as it was.
        ConfigureUtils.config_map = new HashMap<>(MultiAppsConfigureUtil.origin_config_map);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // CLEAR_TASK with NEW_TASK closes every open screen before the start screen opens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
