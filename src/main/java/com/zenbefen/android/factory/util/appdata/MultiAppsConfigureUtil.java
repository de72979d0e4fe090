/*
 * Reads outlinks from origin_config_map, the configuration that
 * MultiAppsInitDateUtil.resetAppConfig copies back into ConfigureUtils.config_map; each getter
 * gives "" when its attrs entry is missing or empty.
 */
package com.zenbefen.android.factory.util.appdata;

import com.zenbefen.android.factory.util.ConfigureUtils;

import java.util.HashMap;
import java.util.Map;

public class MultiAppsConfigureUtil {
    public static Map<String, String> origin_config_map = new HashMap<>();

    public static String getActionBarRightOutlink() {
        return ConfigureUtils.getMultiValue(origin_config_map, "attrs/actionBarRightOutlink", "");
    }

    public static String getSearchOutlink() {
        return ConfigureUtils.getMultiValue(origin_config_map, "attrs/searchOutlink", "");
    }

    public static String getVoiceOutlink() {
        return ConfigureUtils.getMultiValue(origin_config_map, "attrs/voiceOutlink", "");
    }
}
