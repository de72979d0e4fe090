/*
 * Sets up a module screen in onCreate: the sign picks the module's entry from
 * ConfigureUtils.config_map, that entry's "api" object becomes api_data, and the local database
 * and preferences are opened. onCreateView then only hands the inflater to the subclass's
 * getContentView. Every protected field is ready for subclasses from onCreate on.
 */
package com.zenbefen.android.factory.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenbefen.android.factory.constants.Constants;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.DataRequestUtil;
import com.zenbefen.android.util.SharedPreferenceService;

import java.util.Map;

/**
 * A module's screen: its sign and configuration come from the arguments (Constants.SIGN).
 */
public abstract class BaseSimpleFragment extends Fragment {
    protected Context mContext;
    protected Activity mActivity;
    protected String sign;
    protected Map<String, String> module_data;
    protected Map<String, String> api_data;
    protected SQLiteDatabase fdb;
    protected DataRequestUtil mDataRequestUtil = new DataRequestUtil();
    protected SharedPreferenceService mSharedPreferenceService;

    protected abstract View getContentView(LayoutInflater inflater);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        mContext = mActivity;
        // With no arguments the sign is null and the lookup path becomes "modules/null", which
        // gives an empty map unless a module is stored under "null".
        sign = getArguments() == null ? null : getArguments().getString(Constants.SIGN);
        module_data = ConfigureUtils.getModuleData(sign);
        // A module without an "api" object falls back to "{}", so api_data is an empty map, not
        // null.
        api_data = ConfigureUtils.toMap(ConfigureUtils.getMultiValue(module_data, "api", "{}"));
        fdb = mContext.openOrCreateDatabase("fdb.db", Context.MODE_PRIVATE, null);
        mSharedPreferenceService = new SharedPreferenceService(mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getContentView(inflater);
    }
}
