/*
 * Shows a carousel over a ViewPager with a title bar laid over it. Callers set titles,
 * setImages(count, callback) and setPageIndicator, then call show. show installs an adapter that
 * makes one SliderImageViewItem per page on demand and asks the callback to load it. titles must
 * have an entry for every page, since both show and each page change read titles.get(position).
 */
package com.zenbefen.android.factory.views.comp.slider;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * A carousel: swipeable image pages with the current page's title across their bottom.
 */
public class SliderImageViewBase extends FrameLayout {
    private final ViewPager pager;
    private final TextView titleView;
    private List<String> titles;
    private List headItems;
    private int startPage;
    private int count;
    private LoadImageCallback loadImageCallback;

    public SliderImageViewBase(Context context) {
        super(context);
        pager = new ViewPager(context);
        addView(pager);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        // 0x99000000 is black at alpha 0x99, 153 of 255, so the image shows through under the
        // title.
        titleView.setBackgroundColor(0x99000000);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the title in step with each swipe.
                showTitle(position);
            }
        });
    }

    public void setAttr(Context context, Map<String, String> module_data, int width, int height) {
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    public void setPageIndicator(int position) {
        // Only stored; it takes effect when show runs.
        startPage = position;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public void setHeadItems(List headItems) {
        this.headItems = headItems;
    }

    public void setImages(int count, LoadImageCallback loadImageCallback) {
        // The adapter reads count and the callback, so both must be set before show.
        this.count = count;
        this.loadImageCallback = loadImageCallback;
    }

    public void show(Context context) {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                SliderImageViewItem item = new SliderImageViewItem(container.getContext());
                container.addView(item);
                // The item is attached before the callback runs; ViewPager also builds
                // neighbouring pages ahead, and a page rebuilt after destroyItem calls the
                // callback again.
                loadImageCallback.loadImage(position, item);
                return item;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(startPage);
        // Needed because selecting the page that is already current, such as 0 on a new pager,
        // fires no onPageSelected.
        showTitle(startPage);
    }

    private void showTitle(int position) {
        titleView.setText(titles.get(position));
    }
}
