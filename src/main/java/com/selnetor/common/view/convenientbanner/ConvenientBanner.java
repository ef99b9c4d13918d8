/*
 * Shows one page per item of the list given to setPages, each page's view built by a fresh holder
 * from the creator and filled with that item, over a row of dots. The page listener registered in
 * the constructor repaints the dots whenever a page is selected, then hands each event to the
 * caller's listener if one is set. setPages must come before setPageIndicator, which sizes the dot
 * row from the data list. Until setPageIndicator runs there are no dots, so selections only reach
 * the caller's listener. Setters return this so calls can be chained.
 */
package com.selnetor.common.view.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selnetor.common.view.convenientbanner.holder.CBViewHolderCreator;
import com.selnetor.common.view.convenientbanner.holder.Holder;
import com.selnetor.common.view.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages a ViewPager of holders made by a CBViewHolderCreator, one page per data item, with a row
 * of page indicator dots at the bottom.
 */
public class ConvenientBanner<T> extends FrameLayout {
    private final ViewPager viewPager;
    private final LinearLayout pointLayout;
    private final List<ImageView> points = new ArrayList<>();
    /**
     * Read only by updatePoints, and only while points is non-empty, so it may stay null until
     * setPageIndicator runs.
     */
    private int[] indicatorIds;
    private List<T> datas;
    private CBViewHolderCreator holderCreator;
    private OnItemClickListener onItemClickListener;
    /**
     * Only one caller listener is kept; each setOnPageChangeListener call replaces the previous
     * one.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener;

    /**
     * Keeps the indicator on the current page and passes the events on to the caller's listener.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (onPageChangeListener != null) onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            updatePoints(position);
            if (onPageChangeListener != null) onPageChangeListener.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (onPageChangeListener != null) onPageChangeListener.onPageScrollStateChanged(state);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // Registered once here, so swipes, direct setCurrentItem calls and setcurrentitem all pass
        // through pageListener.
        viewPager.addOnPageChangeListener(pageListener);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pointLayout = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Lifts the dots 10 dp above the bottom edge, converted to pixels; at density 2.0 that is
        // 20 px.
        lp.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
        addView(pointLayout, lp);
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        this.datas = datas;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Reads the list from the latest setPages each time the pager asks.
                return ConvenientBanner.this.datas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so a view belongs to a page only
                // when it is that very object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Each instantiated page gets a new holder and view; nothing is reused, since
                // destroyItem just removes the view.
                Holder holder = ConvenientBanner.this.holderCreator.createHolder();
                View view = holder.createView(container.getContext());
                holder.UpdateUI(container.getContext(), position, ConvenientBanner.this.datas.get(position));
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the page's data index, captured when the page was built.
                        if (onItemClickListener != null) onItemClickListener.onItemClick(position);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        return this;
    }

    /**
     * One dot per page of the last setPages: ids[0] is the dot of the other pages, ids[1] the dot
     * of the current page.
     */
    public ConvenientBanner setPageIndicator(int[] ids) {
        indicatorIds = ids;
        pointLayout.removeAllViews();
        points.clear();
        // 3 dp on each side, so neighbouring dots sit 6 dp apart.
        int margin = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < datas.size(); i++) {
            ImageView point = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            pointLayout.addView(point, lp);
            points.add(point);
        }
        // Paints the new dots at once for the page already shown, so they match it without waiting
        // for a selection.
        updatePoints(viewPager.getCurrentItem());
        return this;
    }

    private void updatePoints(int current) {
        for (int i = 0; i < points.size(); i++) {
            // Example: with 3 dots and current page 1, the dots get ids[0], ids[1], ids[0]. A
            // current index outside the dot range paints every dot with ids[0].
            points.get(i).setImageResource(indicatorIds[i == current ? 1 : 0]);
        }
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public ConvenientBanner setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
        return this;
    }

    public ConvenientBanner setPointViewVisible(boolean visible) {
        pointLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Selecting the page already shown still reports it as selected, so the indicator and the
     * caller's listener always learn the starting page.
     */
    public void setcurrentitem(int index) {
        boolean same = viewPager.getCurrentItem() == index;
        // false jumps straight to the page without the smooth scroll.
        viewPager.setCurrentItem(index, false);
        if (same) pageListener.onPageSelected(index);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}
