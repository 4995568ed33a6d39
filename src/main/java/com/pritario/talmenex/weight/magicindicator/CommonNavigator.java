package com.pritario.talmenex.weight.magicindicator;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;
import unnamed.IndicatorNavigator;
import unnamed.SwipeListener;

/**
 * Navigator of a MagicIndicator: a horizontally scrolling row of the adapter's title views, with
 * the adapter's indicator (if any) drawn behind them. The views are built when the navigator is
 * attached, so setShowMask and setScreenCar must come before MagicIndicator.setNavigator. Title
 * views must implement SwipeListener: onSwipeEnd marks the selected title, onSwipeStart the others.
 */
public class CommonNavigator extends FrameLayout implements IndicatorNavigator {
    public Adapter adapter;
    public HorizontalScrollView scrollView;
    public LinearLayout titleContainer;
    public PagerIndicator indicator;
    public int selectedIndex;
    // Fades the titles out at the two edges of the row.
    public boolean showMask;
    // Titles are spaced chips (CarScreenTextView) instead of tabs filling the row.
    public boolean screenCar;

    public CommonNavigator(Context context) {
        this(context, 0);
    }

    /**
     * selectedIndex is the title selected when the views are built.
     */
    public CommonNavigator(Context context, int selectedIndex) {
        super(context);
        this.selectedIndex = selectedIndex;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // Already attached: rebuild with the new titles.
        if (titleContainer != null) {
            init();
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setShowMask(boolean showMask) {
        this.showMask = showMask;
    }

    public void setScreenCar(boolean screenCar) {
        this.screenCar = screenCar;
    }

    public final void init() {
        removeAllViews();
        scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setHorizontalFadingEdgeEnabled(showMask);
        scrollView.setFillViewport(true);
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        FrameLayout content = new FrameLayout(getContext());
        scrollView.addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleContainer = new LinearLayout(getContext());
        titleContainer.setGravity(Gravity.CENTER_VERTICAL);
        indicator = adapter == null ? null : adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            content.addView((View) indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        content.addView(titleContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        List<View> titles = new ArrayList<>();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = adapter.getTitleView(getContext(), i);
            LinearLayout.LayoutParams lp;
            if (screenCar) {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(i == 0 ? DensityUtil.dp2px(15) : 0, 0, DensityUtil.dp2px(10), 0);
            } else {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            titleContainer.addView(title, lp);
            titles.add(title);
        }
        if (indicator != null) {
            indicator.onTitlesAdded(titles);
        }
        // After layout, so that the selected title can be scrolled into view.
        post(() -> onPageSelected(selectedIndex));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleContainer == null) {
            return;
        }
        int count = titleContainer.getChildCount();
        // The leaving title gets the offset as its leave percent, the next one as its enter percent.
        if (position < count) {
            ((SwipeListener) titleContainer.getChildAt(position)).onSwipeMove(position, count, positionOffset, true);
        }
        if (position + 1 < count) {
            ((SwipeListener) titleContainer.getChildAt(position + 1)).onSwipeSettle(position + 1, count, positionOffset, true);
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    /**
     * Before the views are built this only stores the index.
     */
    @Override
    public void onPageSelected(int position) {
        selectedIndex = position;
        if (titleContainer == null) {
            return;
        }
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            SwipeListener title = (SwipeListener) titleContainer.getChildAt(i);
            if (i == position) {
                title.onSwipeEnd(i, count);
            } else {
                title.onSwipeStart(i, count);
            }
        }
        if (position >= 0 && position < count) {
            // Centers the selected title as far as the row can scroll.
            View selected = titleContainer.getChildAt(position);
            scrollView.smoothScrollTo(selected.getLeft() + selected.getWidth() / 2 - scrollView.getWidth() / 2, 0);
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToIndicator() {
        init();
    }

    @Override
    public void onDetachFromIndicator() {
    }

    /**
     * Supplies the titles (views that implement SwipeListener) and, optionally, the indicator.
     */
    public abstract static class Adapter {
        public abstract int getCount();

        public abstract View getTitleView(Context context, int index);

        /**
         * null for no indicator.
         */
        public PagerIndicator getIndicator(Context context) {
            return null;
        }
    }

    /**
     * A view drawn behind the titles that follows the pager; it gets the title views once they
     * are added, to read their positions.
     */
    public interface PagerIndicator extends ViewPager.OnPageChangeListener {
        void onTitlesAdded(List<View> titles);
    }
}
