package com.zenbefen.android.modappstyle9;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.zenbefen.android.factory.ModAppsStyle9Fragment;
import com.zenbefen.android.factory.actionbar.MultiAppsActionBar;
import com.zenbefen.android.factory.constants.Constants;
import com.zenbefen.android.factory.util.ConfigureUtils;

/**
 * The start screen: the sub-app's action bar over its apps module. The module is the config's
 * start_module, unless the Intent names another (with its args) as Constants.SIGN.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Bundle args = new Bundle();
        // start_module is only the default. The Intent extras are put afterwards, so an Intent's
        // SIGN and its args override it.
        args.putString(Constants.SIGN, ConfigureUtils.getMultiValue(ConfigureUtils.config_map, "start_module", ""));
        if (getIntent().getExtras() != null) {
            args.putAll(getIntent().getExtras());
        }
        ((MultiAppsActionBar) findViewById(R.id.actionbar)).setModule_data(ConfigureUtils.getModuleData(args.getString(Constants.SIGN)));
        // After recreation the FragmentManager restores the fragment itself; adding it again would
        // stack a second one.
        if (savedInstanceState == null) {
            Fragment fragment = new ModAppsStyle9Fragment();
            fragment.setArguments(args);
            getFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
    }
}
