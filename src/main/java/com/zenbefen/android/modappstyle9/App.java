/*
 * Runs once per process before any activity. It stores the context in Util, parses both JSON
 * assets into the config maps the screens read, and records screen width and density in Variable.
 */
package com.zenbefen.android.modappstyle9;

import android.app.Application;
import android.util.DisplayMetrics;

import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.appdata.MultiAppsConfigureUtil;
import com.zenbefen.android.factory.variable.Variable;

import java.io.IOException;
import java.io.InputStream;

/**
 * The setup done once a process: the main app's and the sub-app's configuration from assets,
 * and the display's facts.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Util.context = this;
        MultiAppsConfigureUtil.origin_config_map = ConfigureUtils.toMap(readAsset("main_config.json"));
        ConfigureUtils.config_map = ConfigureUtils.toMap(readAsset("config.json"));
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // WIDTH is in pixels and DESITY is pixels per dp, so at 2.0 a 48dp size is 96px.
        Variable.WIDTH = metrics.widthPixels;
        Variable.DESITY = metrics.density;
    }

    private String readAsset(String name) {
        // Reads the whole asset as UTF-8. A missing or unreadable asset throws
        // IllegalStateException, stopping startup instead of leaving a config map unset.
        try (InputStream in = getAssets().open(name)) {
            return new String(in.readAllBytes(), "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
