/*
 * Shows an app-module list in a pull-refreshable recycler, with an image slider above it as the
 * header. Each load call from the recycler starts two fetches. Slide data is fetched on a pool
 * thread, which may first show a database-cached copy. The module list is fetched too, and on a
 * first refresh with an empty adapter its cached copy is shown before the network reply arrives.
 * Slide results are stored in the volatile header_items field and handed to the Handler as message
 * 0, which rebuilds or removes the header on the Handler's thread. Successful non-empty replies
 * are saved to the database, and onDestroy releases the pool task and drops pending header
 * messages.
 */
package com.zenbefen.android.factory;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zenbefen.android.factory.adapter.ModAppsStyle9Adapter;
import com.zenbefen.android.factory.base.BaseSimpleFragment;
import com.zenbefen.android.factory.bean.DBDetailBean;
import com.zenbefen.android.factory.bean.DBListBean;
import com.zenbefen.android.factory.bean.ImageData;
import com.zenbefen.android.factory.bean.LifeModuleBean;
import com.zenbefen.android.factory.bean.MXUDataBean;
import com.zenbefen.android.factory.constants.Constants;
import com.zenbefen.android.factory.listeners.OnClickEffectiveListener;
import com.zenbefen.android.factory.util.AppsModuleJsonUtil;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.MXUAppUtils;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ValidateHelper;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.views.comp.CompUtil;
import com.zenbefen.android.factory.views.comp.slider.LoadImageCallback;
import com.zenbefen.android.factory.views.comp.slider.SliderImageViewBase;
import com.zenbefen.android.factory.views.comp.slider.SliderImageViewItem;
import com.zenbefen.android.factory.views.recyclerview.RecyclerViewLayout;
import com.zenbefen.android.factory.views.recyclerview.listener.RecyclerDataLoadListener;
import com.zenbefen.android.factory.views.recyclerview.listener.RecyclerListener;
import com.zenbefen.android.modappstyle9.R;
import com.zenbefen.android.util.CustomToast;
import com.zenbefen.android.util.HGLNet;
import com.zenbefen.android.util.ThreadPoolUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

public class ModAppsStyle9Fragment extends BaseSimpleFragment implements RecyclerDataLoadListener {

    //轮播图
    private SliderImageViewBase slideImageView;
    /**
     * Written from the pool thread and the network callbacks, and read on the Handler's thread;
     * volatile so the reader sees the latest list. Null or empty means no slider header.
     */
    private volatile List<MXUDataBean> header_items = null;
    private ModAppsStyle9Adapter mAdapter;
    private RecyclerViewLayout mRecyclerView;

    /**
     * Holds only the most recent slide task; onDestroy releases it.
     */
    private Future<String> future;
    private LinearLayout mHeaderContainer;
    /**
     * Chooses the slide path in onLoadMore: true goes straight to the network, false shows the
     * cached copy first and then asks the network. It starts false.
     */
    private boolean dataIsInView =false;
    /**
     * Slider height as a fraction of its width: a 1080-pixel-wide screen gives (int)(1080 × 0.506)
     * = 546 pixels.
     */
    private float cardScale= 0.506f;

    @Override
    protected View getContentView(LayoutInflater inflater) {
        mRecyclerView = new RecyclerViewLayout(mContext);
        // Load requests from the recycler come back to onLoadMore.
        mRecyclerView.setListLoadCall(this);
        LinearLayoutManager manager =new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mHeaderContainer = new LinearLayout(mContext);
        mAdapter = new ModAppsStyle9Adapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.onRefresh(true);
        int menuHight = 0;
        Bundle bundle = getArguments();
        if (bundle != null) {
            menuHight = bundle.getInt(Constants.MENU_HEIGHT);
        }
        // Bottom padding keeps the last rows clear of the menu. A height from the arguments wins.
        // When it is 0 and the module is not a "more" module, config attrs/menuActualHeight is
        // used, falling back to attrs/menuHeight and then 0. Ten is always added, so a height of 0
        // still gives toDip(10).
        if (menuHight == 0 && !ConfigureUtils.isMoreModule(sign)) {
            menuHight = ConfigureUtils.getMultiNum(ConfigureUtils.config_map, "attrs/menuActualHeight", ConfigureUtils.getMultiNum(ConfigureUtils.config_map, "attrs/menuHeight", 0));
        }
        mRecyclerView.setPadding(0, 0, 0, Util.toDip(menuHight+10));

        return mRecyclerView;
    }

    private void getSlideDataFromDB() {
        String url = ConfigureUtils.getUrl(api_data, "news_top_pic_find");

        DBDetailBean bean = Util.find(fdb, DBDetailBean.class, url);
        // The cached copy is shown at once through message 0. The network request below always
        // follows, so a stale header is replaced when the reply arrives.
        if (bean != null && !TextUtils.isEmpty(bean.getData())) {
            header_items = AppsModuleJsonUtil.getIndexList(bean.getData());
            handler.sendEmptyMessage(0);
        }
        getSlideData();
    }

    private void getSlideData() {
        final String url = ConfigureUtils.getUrl(api_data, "news_top_pic_find");
        mDataRequestUtil.request(url, new HGLNet.SuccessResponseListener() {
            @Override
            public void successResponse(String response) {
                if (ValidateHelper.isValidData(mContext, response)) {
                    header_items = AppsModuleJsonUtil.getIndexList(response);
                    // Only non-empty lists are cached, so an empty reply never overwrites the last
                    // good slides. The message is still sent, so the header is removed.
                    if (header_items != null && header_items.size() > 0) {
                        Util.save(fdb, DBDetailBean.class, response, url);
                    }
                    handler.sendEmptyMessage(0);
                }
            }
        }, null);
    }

    private void setSlideData() {
        // Read once: a later reply replaces header_items while the slider still loads its pages.
        final List<MXUDataBean> items = header_items;
        if (items != null && items.size() > 0) {
            // Clearing first keeps a second slider from being stacked on each refresh; the same
            // slider instance is reused and reconfigured.
            mHeaderContainer.removeAllViews();
            int tCount = items.size();
            List<String> titles = new ArrayList<String>();
            for (int i = 0; i < tCount; i++) {
                titles.add(items.get(i).getTitle());
            }
            if (slideImageView == null) {
                slideImageView = CompUtil.getSliderImage(mContext, module_data);
            }
            if (slideImageView != null) {
                // DESITY * 0 is zero, so the slider spans the full screen width and its height is
                // width × cardScale.
                slideImageView.setAttr(mContext, module_data, (int) (Variable.WIDTH - Variable.DESITY * 0), (int) ((Variable.WIDTH - Variable.DESITY * 0) * cardScale));
                slideImageView.setPageIndicator(0);
                slideImageView.setTitles(titles);
                slideImageView.setHeadItems(items);
                slideImageView.setImages(tCount, new LoadImageCallback() {
                    @Override
                    public void loadImage(int pos, SliderImageViewItem slideItem) {
                        // Uses the snapshot, not the field, so page positions match the count and
                        // titles given above.
                        initImageView(items, pos, slideItem);
                    }
                });
                slideImageView.show(mContext);
                mHeaderContainer.addView(slideImageView);
                mRecyclerView.setHeaderView(mHeaderContainer);
            }
        } else {
            mRecyclerView.removeHeaderView();
        }

    }

    private void initImageView(final List<MXUDataBean> childs_data, final int pos, SliderImageViewItem slideItem) {
        ImageView imageView =  slideItem.getImageView();
        ImageData imgurl= childs_data.get(pos).getIndexpic();
        // A direct image URL wins. Otherwise the indexpic data is loaded at half the slider's
        // size, e.g. 540 × 273 on a 1080-pixel screen.
        if(!TextUtils.isEmpty(childs_data.get(pos).getImageUrl())){
            ImageLoaderUtil.loadingImg(mContext,childs_data.get(pos).getImageUrl(),imageView, ImageLoaderUtil.loading_400);
        }else{
            MXUAppUtils.loadImage(mContext,imgurl,imageView,Variable.WIDTH / 2, (int) ((Variable.WIDTH - 0 * Variable.DESITY) * cardScale) / 2,ImageLoaderUtil.loading_400);
        }
        imageView.setOnClickListener(new OnClickEffectiveListener() {
            @Override
            public void onClickEffective(View v) {
                // Looked up at click time from the snapshot list this slider was built with.
                MXUDataBean bean = childs_data.get(pos);
                if (bean != null) {
                    Map<String, String> args = new HashMap<>();
                    args.put("content_fromid", bean.getContent_fromid());
                    args.put("id", bean.getId());
                    args.put("title", bean.getTitle());
                    Go2Util.goTo(mContext, Go2Util.join(bean.getModule_id(), "",args), bean.getOutlink(), "", null);
                }
            }
        });
    }

    /**
     * Removes in place each entry whose modules list is null or empty, and returns the same list
     * (null stays null). The loop runs the original size times, but index only moves past kept
     * entries. For [A empty, B full, C empty]: i=0 removes A, i=1 keeps B (index becomes 1), i=2
     * removes C, leaving [B].
     */
    private ArrayList<LifeModuleBean> handlerData(ArrayList<LifeModuleBean> items) {
        if (items != null && items.size() != 0) {
            int index = 0;
            for (int i = 0, l = items.size(); i < l; i++) {
                LifeModuleBean bean = items.get(index);
                if (bean.getModules() == null || bean.getModules().size() == 0) {
                    items.remove(index);
                } else {
                    index++;
                }
            }

        }
        return items;
    }

    private void loadModuleData(final boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        map.put("version_code", String.valueOf(Util.getVersionCode(mContext)));
        map.put("version", Util.getVersionName(mContext));
        map.put("debug", Util.getDebug());
        map.put("adimg", mSharedPreferenceService.get("AD_IMG", ""));
        final String url = ConfigureUtils.getUrl(api_data, "app_list", map);

        // On a first refresh with nothing shown, the cached list fills the adapter at once. A
        // non-empty network reply below clears it and replaces it.
        if (isRefresh && mAdapter.getAdapterItemCount() == 0) {
            DBListBean bean = (DBListBean) Util.find(fdb, DBListBean.class, url);
            if (bean != null) {
                ArrayList<LifeModuleBean> items = handlerData(AppsModuleJsonUtil.getLifeModuleList(bean.getData(), mContext));
                mAdapter.clearData();
                mAdapter.appendData(items);
            }
        }

        mDataRequestUtil.request(url, new HGLNet.SuccessResponseListener() {

            @Override
            public void successResponse(String response) {
                try {
                    if (ValidateHelper.isValidData(mActivity, response)) {
                        ArrayList<LifeModuleBean> items = handlerData(AppsModuleJsonUtil.getLifeModuleList(response, mContext));
                        if (items != null && items.size() != 0) {
                            // A refresh replaces the list and caches the raw reply; a load-more
                            // only appends.
                            if (isRefresh) {
                                mAdapter.clearData();
                                Util.save(fdb, DBListBean.class, response, url);
                            }
                            mAdapter.appendData(items);

                        } else if(!isRefresh){
                            CustomToast.showToast(mContext, Util.getString(R.string.no_more_data), Toast.LENGTH_SHORT);
                        }else {
                            mRecyclerView.showEmpty();
                        }
                    } else {
                        // An invalid reply empties the list.
                        mAdapter.clearData();
                    }
                } catch (Exception e) {
                    // parse errors are ignored; the list state is reset below
                } finally {
                    // Runs for every successful reply, including parse failures, so the view
                    // leaves its loading state. Load-more is turned off after each such reply.
                    mRecyclerView.showData(true);
                    mRecyclerView.setPullLoadEnable(false);
                }
            }
        }, new HGLNet.ErrorResponseListener() {
            @Override
            public void errorResponse(String error) {
                // A failed request shows the failure view and the error message but leaves the
                // adapter contents as they were.
                mRecyclerView.showFailure();
                ValidateHelper.showFailureError(mActivity, error);
            }
        });
    }


    @Override
    public void onLoadMore(RecyclerListener recyclerLayout, boolean isRefresh) {
        // Slide data is fetched on a pool thread while the module list is requested from this
        // thread; the two finish independently.
        future = ThreadPoolUtil.executeCachedThread(new Runnable() {
            @Override
            public void run() {
                if(dataIsInView){
                    getSlideData();
                }else{
                    getSlideDataFromDB();
                }
            }
        });
        loadModuleData(isRefresh);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ThreadPoolUtil.releaseThreadPool(future);
        // Drops any queued message 0 so setSlideData cannot touch views after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Message 0 means header_items holds new data. Messages sent from the pool thread or the
     * callbacks are handled on this Handler's looper thread, where setSlideData changes the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                setSlideData();
            }
        }
    };
}
