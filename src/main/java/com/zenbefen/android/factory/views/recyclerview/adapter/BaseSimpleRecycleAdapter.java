/*
 * Adapts a flat item list to a RecyclerView that may have one header view at adapter position 0.
 * The three overridden callbacks subtract the header count before handing positions to the
 * abstract versions, so subclasses see only item positions. The header's holder comes from
 * getViewHolder wrapping the stored view. Every data or header change redraws the whole list.
 */
package com.zenbefen.android.factory.views.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class BaseSimpleRecycleAdapter<VH extends RVBaseViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * A subclass's getAdapterItemViewType must not return -1, or that item would be built from the
     * header view.
     */
    private static final int TYPE_HEADER = -1;
    protected Context mContext;
    protected ArrayList items = new ArrayList();
    private View headerView;

    public BaseSimpleRecycleAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public abstract int getAdapterItemViewType(int position);

    public abstract VH getViewHolder(View view);

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem);

    public abstract void onBindViewHolder(VH holder, int position, boolean isItem);

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    public void appendData(ArrayList data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    public int getAdapterItemCount() {
        return items.size();
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return headerCount() + items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? TYPE_HEADER : getAdapterItemViewType(position - headerCount());
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_HEADER ? getViewHolder(headerView) : onCreateViewHolder(parent, viewType, true);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The header binds nothing because its view is already filled; with a header, adapter
        // position 3 binds item 2.
        if (position >= headerCount()) {
            onBindViewHolder(holder, position - headerCount(), true);
        }
    }
}
