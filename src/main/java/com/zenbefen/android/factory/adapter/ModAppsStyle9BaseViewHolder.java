/*
 * Base row holder that finds the row's inner RecyclerView (item_recycler) and lets subclasses set
 * its layout and adapter through initRecyclerView. setData only stores the bean; subclasses add
 * the display work.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenbefen.android.factory.bean.LifeModuleBean;
import com.zenbefen.android.factory.views.recyclerview.adapter.RVBaseViewHolder;
import com.zenbefen.android.modappstyle9.R;

public class ModAppsStyle9BaseViewHolder extends RVBaseViewHolder {
    protected Context mContext;
    protected RecyclerView mRecyclerView;

    private LifeModuleBean lifeModuleBean;

    public ModAppsStyle9BaseViewHolder(View itemView) {
        super(itemView);
    }


    /**
     * Must run before a subclass's setData, which uses the adapter created in initRecyclerView.
     */
    public void initView() {
        mRecyclerView = (RecyclerView) retrieveView(R.id.item_recycler);
        initRecyclerView();
    }

    /**
     * Empty hook; the base holder leaves the inner list unconfigured.
     */
    protected void initRecyclerView() {
    }

    public void setData(LifeModuleBean bean) {
        this.lifeModuleBean = bean;
    }
}
