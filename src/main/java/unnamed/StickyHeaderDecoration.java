/*
 * Draws section headers for a RecyclerView whose adapter is a BaseRecyclerAdapter4. getItemOffsets
 * reserves headerHeight above each row whose section title differs from the previous row's, and
 * onDraw paints a header in that space. onDrawOver then paints a pinned header for the top child's
 * section at the top of the list, pushing it up as the next section's header approaches. With
 * skipFirstItem, adapter positions run one ahead of data indices, so they are shifted before
 * getSectionTitle is called.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.BaseApplication;
import com.pritario.talmenex.utils.TextDrawUtils;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    public Paint bgPaint;
    public Paint headerPaint;
    public TextPaint textPaint;
    public DecorationStyle style;
    public Paint dividerPaint;
    /**
     * When true, adapter position 0 is an extra row with no data entry: it never gets a header,
     * and adapter position p maps to data index p-1.
     */
    public boolean skipFirstItem;
    /**
     * When true, rows that do not start a group get a dividerHeight gap on top instead of the
     * default offsets.
     */
    public boolean bottomOffsetEnabled;
    /**
     * When false, no header space is reserved and nothing is drawn: isGroupHeader, onDraw and
     * onDrawOver all check it.
     */
    public boolean enabled;
    /**
     * Horizontal inset, on both sides, for header backgrounds and text.
     */
    public int margin = DensityUtil.dp2px(10.0F);

    public StickyHeaderDecoration(DecorationStyle style, boolean skipFirstItem) {
        this(style, skipFirstItem, false);
    }

    public StickyHeaderDecoration(DecorationStyle style, boolean skipFirstItem, boolean bottomOffsetEnabled) {
        this(style, skipFirstItem, bottomOffsetEnabled, true);
    }

    public StickyHeaderDecoration(DecorationStyle style, boolean skipFirstItem, boolean bottomOffsetEnabled, boolean enabled) {
        this.style = style;

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(this.style.textSize);
        textPaint.setColor(this.style.textColor);
        textPaint.setFakeBoldText(true);

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(this.style.backgroundColor);

        headerPaint = new Paint();
        headerPaint.setAntiAlias(true);

        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(this.style.dividerColor);

        this.skipFirstItem = skipFirstItem;
        this.bottomOffsetEnabled = bottomOffsetEnabled;
        this.enabled = enabled;
    }

    public final void drawHeader(Canvas c, RecyclerView parent, View child, String title) {
        // The colour is read from style on every draw, so a later change to style.backgroundColor
        // shows. The same bgPaint also fills the pinned header.
        bgPaint.setColor(style.backgroundColor);

        // A rounded rectangle fills the gap above child. A plain rectangle then covers the lower
        // part, starting margin below the top, so only the top corners stay rounded and the header
        // joins the row squarely.
        c.drawRoundRect(new RectF(parent.getPaddingLeft() + margin,
                child.getTop() - style.headerHeight,
                parent.getWidth() - parent.getPaddingRight() - margin,
                child.getTop()), DensityUtil.dp2px(8.0F), DensityUtil.dp2px(8.0F), bgPaint);

        c.drawRect(new RectF(parent.getPaddingLeft() + margin,
                child.getTop() - style.headerHeight + margin,
                parent.getWidth() - parent.getPaddingRight() - margin,
                child.getTop()), bgPaint);

        // Vertical centre of the header band: at 3x density a 25 dp header is 75 px, and 75 >> 1
        // puts the centre 37 px above the child.
        float y = child.getTop() - (style.headerHeight >> 1);
        c.drawText(title,
                parent.getPaddingLeft() + child.getPaddingLeft() + style.paddingStart + margin,
                TextDrawUtils.getTextBaseLineByCenter(y, textPaint),
                textPaint);
    }

    public final boolean isGroupHeader(View view, RecyclerView parent) {
        if (parent.getAdapter() != null && parent.getAdapter() instanceof BaseRecyclerAdapter4) {
            BaseRecyclerAdapter4 adapter = (BaseRecyclerAdapter4) parent.getAdapter();
            if (adapter.getData() == null || adapter.getData().isEmpty()) {
                return false;
            }

            int position = parent.getChildAdapterPosition(view);
            if (!enabled || position == RecyclerView.NO_POSITION) {
                return false;
            }
            if (skipFirstItem && position == 0) {
                return false;
            }

            // A row starts a group when it is the first data row, or when its section title
            // differs from the previous data row's. Without skipping, titles A, A, B make position
            // 2 a header. The first check short-circuits, so the previous-row lookup never reaches
            // index -1. The titles are compared with equals, so the current row's title must not
            // be null.
            if (position == (skipFirstItem ? 1 : 0) ||
                    (adapter.getData().get(position - (skipFirstItem ? 1 : 0)) != null &&
                            !adapter.getSectionTitle(position - (skipFirstItem ? 1 : 0))
                                    .equals(adapter.getSectionTitle(position - (skipFirstItem ? 2 : 1))))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only a top offset is set: headerHeight for group starts, otherwise dividerHeight when
        // bottomOffsetEnabled is true.
        if (isGroupHeader(view, parent)) {
            outRect.set(0, style.headerHeight, 0, 0);
        } else if (bottomOffsetEnabled) {
            outRect.set(0, style.dividerHeight, 0, 0);
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (!enabled) {
            return;
        }
        if (parent.getAdapter() != null && parent.getAdapter() instanceof BaseRecyclerAdapter4) {
            BaseRecyclerAdapter4 adapter = (BaseRecyclerAdapter4) parent.getAdapter();
            if (adapter.getData() == null || adapter.getData().isEmpty()) {
                return;
            }
            // Only attached children are visited, so headers are drawn just for visible group
            // starts. onDrawOver later paints the pinned header on top of them.
            for (int i = 0; i < parent.getChildCount(); i++) {
                View view = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(view);
                if (isGroupHeader(view, parent)) {
                    if (skipFirstItem) {
                        // Converts the adapter position into the data index that getSectionTitle
                        // expects.
                        position--;
                    }
                    drawHeader(c, parent, view, adapter.getSectionTitle(position));
                }
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (!enabled) {
            return;
        }
        if (parent.getAdapter() != null && parent.getAdapter() instanceof BaseRecyclerAdapter4) {
            BaseRecyclerAdapter4 adapter = (BaseRecyclerAdapter4) parent.getAdapter();
            if (adapter.getData() == null || adapter.getData().isEmpty()) {
                return;
            }
            int position = parent.getChildAdapterPosition(parent.getChildAt(0));

            // When the top child is the skipped first item or has no adapter position, no pinned
            // header is drawn.
            if (position == RecyclerView.NO_POSITION || (skipFirstItem && position == 0)) {
                return;
            }

            View view = parent.getChildAt(0);
            // Data index of the top child. Its section title labels the pinned header.
            position = parent.getChildAdapterPosition(view) - (skipFirstItem ? 1 : 0);

            // save and restore keep the translation below from affecting later drawing on the same
            // canvas.
            c.save();

            // Push the pinned header up when the next group's header reaches it
            int orientation = adapter.getNextSectionPosition(position);
            if (orientation != -1 && (orientation - position) < parent.getChildCount()) {
                View child = parent.getChildAt(orientation - position);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int offset = child.getTop() - params.bottomMargin - parent.getPaddingTop();
                // Once the next section's row is closer to the top than two header heights, the
                // canvas moves up by the shortfall. With headerHeight 75 and offset 100, the
                // pinned header shifts up by 50, so its bottom meets the top of the incoming
                // header. It is fully pushed out when offset reaches 75.
                if (offset < style.headerHeight * 2) {
                    c.translate(0, offset - style.headerHeight * 2);
                }
            }
            headerPaint.setColor(style.backgroundColor);

            c.drawRoundRect(new RectF(parent.getPaddingLeft() + margin,
                    parent.getPaddingTop(),
                    parent.getWidth() - parent.getPaddingRight() - margin,
                    parent.getPaddingTop() + style.headerHeight), DensityUtil.dp2px(8.0F), DensityUtil.dp2px(8.0F), bgPaint);

            c.drawRect(new RectF(parent.getPaddingLeft() + margin,
                    parent.getPaddingTop() + margin,
                    parent.getWidth() - parent.getPaddingRight() - margin,
                    parent.getPaddingTop() + style.headerHeight), bgPaint);

            // Text size and colour are applied from style again, so style changes made after
            // construction appear in the pinned title.
            textPaint.setTextSize(style.textSize);
            textPaint.setColor(style.textColor);
            // The x position uses the same sum as drawHeader, so pinned and in-list titles line up
            // when the children's left padding matches.
            c.drawText(adapter.getSectionTitle(position),
                    parent.getPaddingLeft() + view.getPaddingLeft() + style.paddingStart + margin,
                    TextDrawUtils.getTextBaseLineByCenter(
                            parent.getPaddingTop() + (style.headerHeight >> 1), textPaint),
                    textPaint);

            c.restore();
        }
    }

    /**
     * Sizes are converted from dp and sp to pixels with the application context's display metrics
     * when a style is created, so BaseApplication.context must already be set.
     */
    public static class DecorationStyle {
        public int dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                BaseApplication.context.getResources().getDisplayMetrics());
        public int headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25,
                BaseApplication.context.getResources().getDisplayMetrics());
        public int paddingStart = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,
                BaseApplication.context.getResources().getDisplayMetrics());
        public int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                BaseApplication.context.getResources().getDisplayMetrics());
        public int textColor = Color.parseColor("#222222");
        public int backgroundColor = Color.parseColor("#FFFFFF");
        public int dividerColor = Color.parseColor("#e6e7f1");

        public DecorationStyle() {
        }

        public DecorationStyle(int textColor) {
            this.textColor = textColor;
        }
    }
}
