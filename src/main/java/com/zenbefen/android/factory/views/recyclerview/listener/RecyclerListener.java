/*
 * Outcomes a load reports to the list: data, empty, failure, paging.
 */
package com.zenbefen.android.factory.views.recyclerview.listener;

public interface RecyclerListener {
    void showData(boolean refreshEnable);

    void showEmpty();

    void showFailure();

    void setPullLoadEnable(boolean enable);
}
