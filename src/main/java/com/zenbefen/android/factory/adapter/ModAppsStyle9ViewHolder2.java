/*
 * Type-2 row holder that inflates apps9_item_layout_2, sets its inner list up as a four-column
 * grid with a ModAppsStyle9SubItem2Adapter, and fills it with the bean's modules and its title
 * from the bean's name.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenbefen.android.factory.bean.LifeModuleBean;
import com.zenbefen.android.modappstyle9.R;

public class ModAppsStyle9ViewHolder2 extends ModAppsStyle9BaseViewHolder {

    private ModAppsStyle9SubItem2Adapter mAdapter;

    public ModAppsStyle9ViewHolder2(Context mContext, ViewGroup parent) {
        super(LayoutInflater.from(mContext).inflate(R.layout.apps9_item_layout_2, parent, false));
        // Stored after super, because the base constructor takes only the view; initRecyclerView
        // reads it later, at bind time.
        this.mContext = mContext;
    }

    @Override
    protected void initRecyclerView() {
        // Four columns, so ten modules fill three rows, with two cells in the last.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new ModAppsStyle9SubItem2Adapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setData(LifeModuleBean bean) {
        super.setData(bean);
        // Depends on initView having created mAdapter; a null module list is ignored, while an
        // empty one still refreshes.
        mAdapter.appendData(bean.getModules());
        setTextView(R.id.item_title, bean.getName());
    }
}
