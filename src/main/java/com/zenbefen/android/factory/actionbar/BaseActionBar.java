/*
 * A RelativeLayout base for action bars that adds only a module_data map, handed in through
 * setModule_data; its three constructors pass straight to RelativeLayout's, so it can be built in
 * code or from XML.
 */
package com.zenbefen.android.factory.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.Map;

public class BaseActionBar extends RelativeLayout {
    /**
     * Null until setModule_data runs; the map is kept as given.
     */
    protected Map<String, String> module_data;

    public BaseActionBar(Context context) {
        super(context);
    }

    public BaseActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setModule_data(Map<String, String> module_data) {
        this.module_data = module_data;
    }
}
