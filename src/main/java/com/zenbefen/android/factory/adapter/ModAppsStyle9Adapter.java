/*
 * Shows LifeModuleBean rows in two layouts. A bean with cssid 1 becomes view type 1 and a
 * ModAppsStyle9ViewHolder1, and every other cssid becomes type 2 and a ModAppsStyle9ViewHolder2.
 * Each bind calls initView before setData, because setData appends to the inner adapter that
 * initView creates.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenbefen.android.factory.bean.LifeModuleBean;
import com.zenbefen.android.factory.views.recyclerview.adapter.BaseSimpleRecycleAdapter;

import java.util.ArrayList;

public class ModAppsStyle9Adapter extends BaseSimpleRecycleAdapter<ModAppsStyle9BaseViewHolder> {

    public ModAppsStyle9Adapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Every entry in items must be a LifeModuleBean, or this cast throws ClassCastException.
        LifeModuleBean bean = (LifeModuleBean) items.get(position);
        return bean.getCssid() == 1 ? 1 : 2;
    }

    @Override
    public void appendData(ArrayList data) {
        // Only delegates to the base class.
        super.appendData(data);
    }

    @Override
    public ModAppsStyle9BaseViewHolder getViewHolder(View view) {
        return new ModAppsStyle9BaseViewHolder(view);
    }

    @Override
    public ModAppsStyle9BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return viewType == 1 ? new ModAppsStyle9ViewHolder1(mContext, parent) : new ModAppsStyle9ViewHolder2(mContext, parent);
    }

    @Override
    public void onBindViewHolder(ModAppsStyle9BaseViewHolder holder, int position, boolean isItem) {
        // Rebuilding the inner list on every bind gives a recycled holder a fresh, empty inner
        // adapter, so the earlier row's modules are not kept.
        holder.initView();
        holder.setData((LifeModuleBean) items.get(position));
    }
}
