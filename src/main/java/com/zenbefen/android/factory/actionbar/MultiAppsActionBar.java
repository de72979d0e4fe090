/*
 * Builds a top bar from an inflated layout with a back icon, location icon, search text, voice
 * icon, language switch and title. Every constructor runs initView, which finds the views, fills
 * and colours the title from two configuration maps, adds the layout and only then attaches the
 * click listeners, so no listener runs against an unset field. setModule_data is called later with
 * a module's data and reads its "attrs/language_switch" value. That value decides whether the
 * switch shows, which icon it gets, the search text's left margin, and whether the title is placed
 * right of the switch.
 */
package com.zenbefen.android.factory.actionbar;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbefen.android.factory.compbase.R;
import com.zenbefen.android.factory.listeners.OnClickEffectiveListener;
import com.zenbefen.android.factory.util.AppLanguageUtils;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.appdata.MultiAppsConfigureUtil;
import com.zenbefen.android.factory.util.appdata.MultiAppsInitDateUtil;
import com.zenbefen.android.factory.util.ui.DialogUtil;
import com.zenbefen.android.factory.util.ui.ThemeUtil;
import com.zenbefen.android.util.SizeUtils;

import java.util.Map;

public class MultiAppsActionBar extends BaseActionBar {

    /**
     * Kept from initView for the click listeners and for the theme and language calls in
     * setModule_data.
     */
    private Context mContext;
    private ImageView multiapp_actionbar_back;
    private ImageView multiapp_actionbar_location;
    private TextView multiapp_actionbar_searchtext;
    private ImageView multiapp_actionbar_voice;
    private ImageView multiapp_actionbar_switch;
    private TextView multiapp_actionbar_title;
    /**
     * Holds the module's "attrs/language_switch" value, with "0" as the default when the key is
     * absent.
     */
    private String showLanguageSwitch;

    public MultiAppsActionBar(Context context) {
        super(context);
        initView(context);
    }

    public MultiAppsActionBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MultiAppsActionBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Calls super first, then reads the switch flag from the same map. Only the exact string "1"
     * shows the switch; any other value, including the "0" default, hides it.
     */
    public void setModule_data(Map<String, String> module_data) {
        super.setModule_data(module_data);

        showLanguageSwitch = ConfigureUtils.getMultiValue(module_data, "attrs/language_switch", "0");

        // Both casts need the views' parents to be RelativeLayouts, and the parameter objects are
        // changed in place.
        RelativeLayout.LayoutParams ps = (RelativeLayout.LayoutParams) multiapp_actionbar_searchtext.getLayoutParams();
        RelativeLayout.LayoutParams titleps = (RelativeLayout.LayoutParams) multiapp_actionbar_title.getLayoutParams();
        if (TextUtils.equals("1", showLanguageSwitch)) {
            multiapp_actionbar_switch.setVisibility(VISIBLE);

            // The search text gets a 100 left margin when the switch shows and 50 when it is
            // hidden, each converted by Util.toDip.
            ps.leftMargin = Util.toDip(100);

            String appLanguage = AppLanguageUtils.getAppLanguage(mContext);
            // Only the exact value "Korean" selects the Korean icon; any other language, or null,
            // which TextUtils.equals treats as unequal, gets the Chinese icon.
            if (TextUtils.equals("Korean", appLanguage)) {
                ThemeUtil.setImageResource(mContext, multiapp_actionbar_switch, R.drawable.switch_korean_icon);
            } else {
                ThemeUtil.setImageResource(mContext, multiapp_actionbar_switch, R.drawable.switch_chinese_icon);
            }

            // Only this branch adds the RIGHT_OF rule, so it needs the switch view to have an id.
            titleps.addRule(RelativeLayout.RIGHT_OF, multiapp_actionbar_switch.getId());

        } else {
            // GONE removes the switch from layout as well as hiding it.
            multiapp_actionbar_switch.setVisibility(GONE);

            ps.leftMargin = Util.toDip(50);
        }
    }

    private void initView(Context context) {
        mContext = context;

        // Inflating with a null root drops the layout root's own size attributes, so the size is
        // set explicitly when the view is added below.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.multiapp_actionbar_layout, null);
        // The background colour comes from origin_config_map, not from the module data passed to
        // setModule_data.
        setBackgroundColor(ConfigureUtils.getMultiColor(MultiAppsConfigureUtil.origin_config_map, "attrs/navBarBackground", ""));

        multiapp_actionbar_back = layout.findViewById(R.id.multiapp_actionbar_back);
        multiapp_actionbar_location = layout.findViewById(R.id.multiapp_actionbar_location);
        multiapp_actionbar_searchtext = layout.findViewById(R.id.multiapp_actionbar_searchtext);
        multiapp_actionbar_title = layout.findViewById(R.id.multiapp_actionbar_title);
        multiapp_actionbar_voice = layout.findViewById(R.id.multiapp_actionbar_voice);
        multiapp_actionbar_switch = layout.findViewById(R.id.multiapp_actionbar_switch);


        // The title joins the app_name from origin_config_map and from config_map with a "•", so
        // "A" and "B" show as "A•B". A missing name falls back to "".
        String MainAppName = ConfigureUtils.getMultiValue(MultiAppsConfigureUtil.origin_config_map, "app_name", "");
        String MultiAppName = ConfigureUtils.getMultiValue(ConfigureUtils.config_map, "app_name", "");

        Util.setText(multiapp_actionbar_title, MainAppName + "•" + MultiAppName);

        multiapp_actionbar_title.setTextColor(ConfigureUtils.getMultiColor(MultiAppsConfigureUtil.origin_config_map, "attrs/navBarTitleColor", ""));
        ThemeUtil.setDrawableLeft(mContext, multiapp_actionbar_title, R.drawable.daohanglogo);


        // Runs after the logo is put on the title, passing 20dp values for the search text and
        // 35dp for the title.
        Util.setCompoundDrawables(multiapp_actionbar_searchtext, Util.dip2px(20), Util.dip2px(20), 0);
        Util.setCompoundDrawables(multiapp_actionbar_title, Util.dip2px(35), Util.dip2px(35), 0);

        // The search text starts hidden; setModule_data changes its margin but never its
        // visibility.
        Util.setVisibility(multiapp_actionbar_searchtext, GONE);


        // The bar fills the width at a fixed height of 45dp.
        addView(layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(45)));

        // Must follow the findViewById calls, because each listener is attached to one of those
        // fields.
        setListener();
    }

    /**
     * Back resets the app configuration through MultiAppsInitDateUtil. Location, search and voice
     * each open a link fetched from MultiAppsConfigureUtil at click time, passing empty strings
     * and null as the other Go2Util.goTo arguments.
     */
    private void setListener() {

        multiapp_actionbar_back.setOnClickListener(new OnClickEffectiveListener() {
            @Override
            public void onClickEffective(View v) {
                // The back icon does not close the screen here; it only calls resetAppConfig with
                // the stored context.
                MultiAppsInitDateUtil.resetAppConfig(mContext);
            }
        });

        multiapp_actionbar_location.setOnClickListener(new OnClickEffectiveListener() {
            @Override
            public void onClickEffective(View v) {
                Go2Util.goTo(mContext, "", MultiAppsConfigureUtil.getActionBarRightOutlink(), "", null);
            }
        });

        multiapp_actionbar_searchtext.setOnClickListener(new OnClickEffectiveListener() {
            @Override
            public void onClickEffective(View v) {
                Go2Util.goTo(mContext, "", MultiAppsConfigureUtil.getSearchOutlink(), "", null);
            }
        });

        multiapp_actionbar_voice.setOnClickListener(new OnClickEffectiveListener() {
            @Override
            public void onClickEffective(View v) {
                Go2Util.goTo(mContext, "", MultiAppsConfigureUtil.getVoiceOutlink(), "", null);
            }
        });

        multiapp_actionbar_switch.setOnClickListener(new OnClickEffectiveListener() {
            @Override
            public void onClickEffective(View v) {
                // The switch view is passed along so the dialog can show the chosen language on
                // its icon.
                DialogUtil.showSwitchingLanguageDialog2(mContext, multiapp_actionbar_switch);
            }
        });
    }


}
