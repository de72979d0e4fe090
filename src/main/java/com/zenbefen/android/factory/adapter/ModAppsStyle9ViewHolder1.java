/*
 * Type-1 row holder that inflates apps9_item_layout_1, sets its inner list up as a two-column grid
 * with a ModAppsStyle9SubItem1Adapter, and fills it with the bean's modules and its title from the
 * bean's name.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenbefen.android.factory.bean.LifeModuleBean;
import com.zenbefen.android.modappstyle9.R;

public class ModAppsStyle9ViewHolder1 extends ModAppsStyle9BaseViewHolder {

    private ModAppsStyle9SubItem1Adapter mAdapter;

    public ModAppsStyle9ViewHolder1(Context mContext, ViewGroup parent) {
        super(LayoutInflater.from(mContext).inflate(R.layout.apps9_item_layout_1, parent, false));
        // Set after super, since the base constructor takes only a view; it is first needed in
        // initRecyclerView at bind time.
        this.mContext = mContext;
    }

    @Override
    protected void initRecyclerView() {
        // Two columns, so five modules fill three rows, the last with one cell.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new ModAppsStyle9SubItem1Adapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setData(LifeModuleBean bean) {
        super.setData(bean);
        // Needs initView to have run first, or mAdapter is still null; null or empty modules are
        // ignored by appendData.
        mAdapter.appendData(bean.getModules());
        setTextView(R.id.item_title, bean.getName());
    }
}
