/*
 * Holds a growing list of ModuleBean items for the four-column inner grid of type-2 rows. Each
 * cell shows a name and an icon, and a tap opens the bean's outlink with a route built from its
 * module id. appendData adds items to the end and refreshes the whole list.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.ModuleBean;
import com.zenbefen.android.factory.listeners.OnClickEffectiveListener;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;
import com.zenbefen.android.modappstyle9.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Inner adapter for type-2 rows, inflating apps9_sub_item_2.
 */
public class ModAppsStyle9SubItem2Adapter extends RecyclerView.Adapter<ModAppsStyle9SubItem2Adapter.SubItem2ViewHolder> {

    /**
     * Used for inflating, image loading and navigation.
     */
    private Context mContext;
    private List<ModuleBean> list;

    public ModAppsStyle9SubItem2Adapter(Context mContext) {
        this.mContext = mContext;
        this.list = new ArrayList<>();
    }

    /**
     * Only null is rejected; an empty list adds nothing but still calls notifyDataSetChanged,
     * unlike the type-1 adapter. Items accumulate and are never cleared.
     */
    public void appendData(List<ModuleBean> list) {
        if (null == list) {
            return;
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public SubItem2ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false applies its layout parameters without adding the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.apps9_sub_item_2, parent, false);

        return new SubItem2ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubItem2ViewHolder holder, int position) {
        // Looks up the cell's views before setData uses them.
        holder.initView();
        holder.setData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class SubItem2ViewHolder extends RecyclerView.ViewHolder {

        ImageView iconImg;
        TextView nameTv;

        public SubItem2ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Private, but reachable from the outer adapter under Java's nested-class access rules.
         */
        private void initView() {
            iconImg = itemView.findViewById(R.id.subitem_icon);
            nameTv = itemView.findViewById(R.id.subitem_name);
        }

        public void setData(ModuleBean bean) {
            nameTv.setText(bean.getName());
            // Falls back to imageUrl when icon is null or empty; for example an icon of "" loads
            // imageUrl.
            ImageLoaderUtil.loadingImg(mContext, TextUtils.isEmpty(bean.getIcon()) ? bean.getImageUrl() : bean.getIcon(), iconImg, ImageLoaderUtil.loading_50);
            // Re-set on each bind so a recycled cell opens its current bean.
            itemView.setOnClickListener(new OnClickEffectiveListener() {
                @Override
                public void onClickEffective(View v) {
                    Go2Util.goTo(mContext, Go2Util.join(bean.getModule_id(), "", null), bean.getOutlink(), "", null);
                }
            });
        }
    }
}
