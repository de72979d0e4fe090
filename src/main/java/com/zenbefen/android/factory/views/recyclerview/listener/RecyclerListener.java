package com.zenbefen.android.factory.views.recyclerview.listener;

/**
 * The list a load was started from, told how the load ended.
 */
public interface RecyclerListener {
    void showData(boolean refreshEnable);

    void showEmpty();

    void showFailure();

    void setPullLoadEnable(boolean enable);
}
