/*
 * Supplies a navigator with one title view per entry of titles and, when showIndicator is set, a
 * LineIndicator drawn under them. The navigator asks getCount, then getTitleView for each index
 * and getIndicator; the indicator receives the created title views through onTitlesAdded and
 * redraws on every scroll and selection reported to it. Colours, gravity, padding and fitText are
 * read when views are created, so a later change affects only views made after it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;

import com.pritario.talmenex.weight.magicindicator.CommonNavigator;
import com.pritario.talmenex.weight.magicindicator.SimplePagerTitleView;

import java.util.List;

/**
 * Tab titles of a MagicIndicator: one SimplePagerTitleView a title, and a short rounded line under
 * the selected title that follows the pager. A title tap goes to the listener, which moves the
 * pager.
 */
public class TabIndicatorAdapter extends CommonNavigator.Adapter {

    public interface OnTabItemClickListener {
        void onTabItemClick(int position);
    }

    public String[] titles;
    public OnTabItemClickListener listener;
    public boolean showIndicator;
    public int gravity = Gravity.CENTER;
    // The line is as wide as the title's text; otherwise it is a fixed 16dp.
    public boolean fitText;
    // Horizontal padding of a title; -1 keeps the title view's own.
    public int padding = -1;
    public int selectedColor = 0xFF222222;
    public int indicatorColor = 0xFFFFCC33;
    public int normalColor = 0xFF666666;

    public TabIndicatorAdapter(String[] titles, OnTabItemClickListener listener, boolean showIndicator) {
        this.titles = titles;
        this.listener = listener;
        this.showIndicator = showIndicator;
    }

    public TabIndicatorAdapter(String[] titles, OnTabItemClickListener listener, boolean showIndicator, int padding) {
        this(titles, listener, showIndicator);
        this.padding = padding;
    }

    public TabIndicatorAdapter(String[] titles, OnTabItemClickListener listener, boolean showIndicator, int padding,
                               int selectedColor, int indicatorColor, int normalColor) {
        this(titles, listener, showIndicator, padding);
        this.selectedColor = selectedColor;
        this.indicatorColor = indicatorColor;
        this.normalColor = normalColor;
    }

    /**
     * Each wider constructor calls the next narrower one and then sets its extra fields, so
     * anything not passed keeps the defaults above: centred, padding -1, fitText false.
     */
    public TabIndicatorAdapter(String[] titles, OnTabItemClickListener listener, boolean showIndicator, int gravity,
                               boolean fitText, int padding, int selectedColor, int indicatorColor, int normalColor) {
        this(titles, listener, showIndicator, padding, selectedColor, indicatorColor, normalColor);
        this.gravity = gravity;
        this.fitText = fitText;
    }

    @Override
    public int getCount() {
        // A null titles array gives an empty tab bar instead of failing.
        return titles == null ? 0 : titles.length;
    }

    @Override
    public View getTitleView(Context context, int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setText(titles[index]);
        titleView.setTextSize(16);
        titleView.setGravity(gravity);
        if (padding >= 0) {
            titleView.setPadding(padding, 0, padding, 0);
        }
        titleView.setSelectedColor(selectedColor);
        titleView.setNormalColor(normalColor);
        // The text starts in normalColor, the unselected look.
        titleView.setTextColor(normalColor);
        // index is captured for each view, so every title reports its own position; with no
        // listener a tap does nothing.
        titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTabItemClick(index);
            }
        });
        return titleView;
    }

    @Override
    public CommonNavigator.PagerIndicator getIndicator(Context context) {
        return showIndicator ? new LineIndicator(context) : null;
    }

    /**
     * The line under the titles. Between two pages it slides from one title to the next with the
     * scroll offset.
     */
    public class LineIndicator extends View implements CommonNavigator.PagerIndicator {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final RectF rect = new RectF();
        public List<View> titleViews;
        public int position;
        public float offset;

        public LineIndicator(Context context) {
            super(context);
            // The colour is read from the outer adapter once, here, so a later change to
            // indicatorColor does not reach an indicator already made.
            paint.setColor(indicatorColor);
        }

        @Override
        public void onTitlesAdded(List<View> titles) {
            titleViews = titles;
            invalidate();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            this.position = position;
            // positionOffset runs from 0 to 1 as the pager moves from position toward position +
            // 1; onDraw blends the two titles' ends with it.
            offset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            this.position = position;
            offset = 0;
            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        /**
         * Left end of the line under a title: the text's start when fitText is on and the view is
         * a SimplePagerTitleView, otherwise 8dp left of the title's centre, which with right gives
         * the fixed 16dp width.
         */
        private float left(View title) {
            if (fitText && title instanceof SimplePagerTitleView) {
                return ((SimplePagerTitleView) title).getContentLeft();
            }
            return title.getLeft() + title.getWidth() / 2f - DensityUtil.dp2px(8);
        }

        private float right(View title) {
            if (fitText && title instanceof SimplePagerTitleView) {
                return ((SimplePagerTitleView) title).getContentRight();
            }
            return title.getLeft() + title.getWidth() / 2f + DensityUtil.dp2px(8);
        }

        @Override
        public void onDraw(Canvas canvas) {
            // Nothing is drawn before titles arrive or while position falls outside them.
            if (titleViews == null || position < 0 || position >= titleViews.size()) {
                return;
            }
            View current = titleViews.get(position);
            // On the last page there is no next title, so the line stays under the current one
            // whatever the offset.
            View next = position + 1 < titleViews.size() ? titleViews.get(position + 1) : current;
            // With current left 100px, next left 300px and offset 0.25, l = 100 + 200 × 0.25 =
            // 150.
            float l = left(current) + (left(next) - left(current)) * offset;
            float r = right(current) + (right(next) - right(current)) * offset;
            int height = DensityUtil.dp2px(3);
            // The line is 3dp tall with its bottom 4dp above the view's bottom; a corner radius of
            // half the height rounds both ends fully.
            int bottom = getHeight() - DensityUtil.dp2px(4);
            rect.set(l, bottom - height, r, bottom);
            canvas.drawRoundRect(rect, height / 2f, height / 2f, paint);
        }
    }
}
