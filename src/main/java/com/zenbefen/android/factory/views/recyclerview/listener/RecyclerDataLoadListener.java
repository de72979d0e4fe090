package com.zenbefen.android.factory.views.recyclerview.listener;

/**
 * The list's data source; it reports the outcome back through the passed RecyclerListener.
 */
public interface RecyclerDataLoadListener {
    /**
     * Loads the first page again when isRefresh, else the next page.
     */
    void onLoadMore(RecyclerListener recyclerLayout, boolean isRefresh);
}
