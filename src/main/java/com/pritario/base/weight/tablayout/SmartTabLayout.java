/*
 * Horizontally scrolling tab bar. setViewPager fills the indicator strip with one centred TextView
 * per page and registers a page-change listener. While the pager scrolls, that listener moves the
 * strip's indicator and scrolls this view so the current tab stays visible. When a page is
 * selected, only its tab is marked selected. Calling setViewPager again rebuilds the tabs and
 * moves the listener to the new pager.
 */
package com.pritario.base.weight.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import unnamed.SmartTabIndicatorView;

/**
 * 可横向滚动的标签栏：一页一个标签，指示器随ViewPager滑动。The strip reads the smartTabLayout
 * attributes from this view's XML.
 */
public class SmartTabLayout extends HorizontalScrollView {

    /**
     * Indicator and divider colours for a tab position.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);

        int getDividerColor(int position);
    }

    public final SmartTabIndicatorView tabStrip;
    public ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to this view's width when the tabs are narrower than
        // it.
        setFillViewport(true);
        tabStrip = new SmartTabIndicatorView(context, attrs);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * One tab per page, titled by the adapter's page titles; a tab click selects its page.
     */
    public void setViewPager(ViewPager viewPager) {
        // The old pager must lose its listener, or its scrolling would keep moving this strip.
        if (this.viewPager != null && pageChangeListener != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        tabStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter no tabs are built, but the listener is still registered.
        int count = adapter == null ? 0 : adapter.getCount();
        // 16 dp of side padding, e.g. 48 px at density 3.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            // The lambda needs an effectively final copy of i.
            int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabStrip.addView(tab, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Pages beyond the built tabs, e.g. after the adapter grew, have no tab to follow.
                if (position >= tabStrip.getChildCount()) return;
                tabStrip.setScrollPosition(position, positionOffset);
                scrollToTab(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabStrip.getChildCount(); i++) {
                    tabStrip.getChildAt(i).setSelected(i == position);
                }
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Without tabs getChildAt would return null, hence the count check.
        if (count > 0) {
            tabStrip.setScrollPosition(viewPager.getCurrentItem(), 0F);
            tabStrip.getChildAt(viewPager.getCurrentItem()).setSelected(true);
        }
    }

    /**
     * Keeps the selected tab in view, centred when indicatorAlwaysInCenter is set.
     */
    public final void scrollToTab(int position, float positionOffset) {
        View tab = tabStrip.getChildAt(position);
        // E.g. a tab at left 200 with width 100 and offset 0.5 gives x 250; centred in a 400 px
        // wide view, that becomes 100. HorizontalScrollView clamps scrollTo to its child's range.
        int x = tab.getLeft() + (int) (positionOffset * tab.getWidth());
        if (tabStrip.isIndicatorAlwaysInCenter()) {
            x -= (getWidth() - tab.getWidth()) / 2;
        }
        scrollTo(x, 0);
    }
}
