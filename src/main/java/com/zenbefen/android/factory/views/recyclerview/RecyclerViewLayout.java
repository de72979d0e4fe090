/*
 * Combines a RecyclerView inside a SwipeRefreshLayout with a centred state text on top. A
 * pull-down refresh and reaching the bottom while paging is on both go to listLoadCall.onLoadMore,
 * with true for a refresh and false for the next page. The loader answers through showData,
 * showEmpty, showFailure and setPullLoadEnable. setListLoadCall and setAdapter must come before
 * any refresh, scroll or header call.
 */
package com.zenbefen.android.factory.views.recyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenbefen.android.factory.compbase.R;
import com.zenbefen.android.factory.views.recyclerview.adapter.BaseSimpleRecycleAdapter;
import com.zenbefen.android.factory.views.recyclerview.listener.RecyclerDataLoadListener;
import com.zenbefen.android.factory.views.recyclerview.listener.RecyclerListener;

/**
 * A pull-to-refresh list that asks for the next page at its end while paging is on.
 */
public class RecyclerViewLayout extends FrameLayout implements RecyclerListener, SwipeRefreshLayout.OnRefreshListener {
    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final TextView stateView;
    private BaseSimpleRecycleAdapter adapter;
    private RecyclerDataLoadListener listLoadCall;
    /**
     * Starts on, so the first scroll to the bottom asks for a page.
     */
    private boolean pullLoadEnable = true;

    public RecyclerViewLayout(Context context) {
        super(context);
        recyclerView = new RecyclerView(context);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Paging stays off until the caller turns it on again after the page answers.
                if (dy > 0 && pullLoadEnable && !view.canScrollVertically(1)) {
                    // dy above 0 means a downward scroll, and canScrollVertically(1) false means
                    // the end is in view; turning the flag off before the call stops the scroll
                    // events that follow from asking again.
                    pullLoadEnable = false;
                    listLoadCall.onLoadMore(RecyclerViewLayout.this, false);
                }
            }
        });
        refreshLayout = new SwipeRefreshLayout(context);
        refreshLayout.addView(recyclerView);
        refreshLayout.setOnRefreshListener(this);
        addView(refreshLayout);
        stateView = new TextView(context);
        stateView.setGravity(Gravity.CENTER);
        stateView.setVisibility(GONE);
        // Added after refreshLayout, so it is drawn above the list.
        addView(stateView);
    }

    public void setListLoadCall(RecyclerDataLoadListener listLoadCall) {
        this.listLoadCall = listLoadCall;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(BaseSimpleRecycleAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        onRefresh(true);
    }

    /**
     * false reloads without the spinner, for a refresh started from code.
     */
    public void onRefresh(boolean showRefreshing) {
        refreshLayout.setRefreshing(showRefreshing);
        listLoadCall.onLoadMore(this, true);
    }

    public void setHeaderView(View headerView) {
        adapter.setHeaderView(headerView);
    }

    public void removeHeaderView() {
        adapter.setHeaderView(null);
    }

    @Override
    public void showData(boolean refreshEnable) {
        refreshLayout.setRefreshing(false);
        // refreshEnable false turns off pull-to-refresh until the next showData.
        refreshLayout.setEnabled(refreshEnable);
        // With no items, any state text already showing stays.
        if (adapter.getAdapterItemCount() > 0) {
            stateView.setVisibility(GONE);
        }
    }

    @Override
    public void showEmpty() {
        showState(R.string.no_data);
    }

    @Override
    public void showFailure() {
        showState(R.string.load_failure);
    }

    private void showState(int textId) {
        refreshLayout.setRefreshing(false);
        // The message shows only on an empty list, so a failed next page keeps the items visible.
        if (adapter.getAdapterItemCount() == 0) {
            stateView.setText(textId);
            stateView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }
}
