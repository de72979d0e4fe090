package com.zenbefen.android.factory.listeners;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that passes over a click coming within MIN_INTERVAL ms of the last one taken.
 */
public abstract class OnClickEffectiveListener implements View.OnClickListener {
    private static final long MIN_INTERVAL = 800;
    /**
     * Starting at -MIN_INTERVAL lets the first click through even while elapsedRealtime is still
     * below 800.
     */
    private long lastClickTime = -MIN_INTERVAL;

    public abstract void onClickEffective(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_INTERVAL) {
            lastClickTime = now;
            onClickEffective(v);
        }
    }
}
