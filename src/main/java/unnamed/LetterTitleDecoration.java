/*
 * Reserves and paints a title band above each row that starts a new letter, and works only with a
 * LetterAdapter. getItemOffsets and onDraw both ask isGroupStart, so the gap left above a row and
 * the band painted into it always match. onDraw paints the bands under the rows on each redraw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a letter title band above the first row of each letter group of a LetterAdapter list.
 */
public class LetterTitleDecoration extends RecyclerView.ItemDecoration {

    /**
     * Sizes and colours of the title band.
     */
    public static class Attributes {
        /**
         * Defaults are pixels converted from dp and sp when Attributes is built. Every value but
         * textSize is read on each draw, so later changes take effect; textSize is copied into the
         * paint once, in the constructor.
         */
        public int titleHeight = DensityUtil.dp2px(28);
        public int textSize = DensityUtil.sp2px(13);
        public int textColor = Color.parseColor("#666666");
        public int backgroundColor = Color.parseColor("#F5F5F5");
        public int textLeft = DensityUtil.dp2px(16);
    }

    public final Attributes attributes;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LetterTitleDecoration(Attributes attributes) {
        this.attributes = attributes;
        paint.setTextSize(attributes.textSize);
    }

    public final boolean isGroupStart(RecyclerView parent, int position) {
        // NO_POSITION covers a view being removed or not yet bound; such views, and lists without
        // a LetterAdapter, get no band.
        if (position == RecyclerView.NO_POSITION || !(parent.getAdapter() instanceof LetterAdapter)) return false;
        LetterAdapter adapter = (LetterAdapter) parent.getAdapter();
        // Position 0 always starts a group; a later row starts one when its letter differs from
        // the row above.
        return position == 0 || !adapter.getLetter(position).equals(adapter.getLetter(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, isGroupStart(parent, parent.getChildAdapterPosition(view)) ? attributes.titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!isGroupStart(parent, position)) continue;
            int bottom = child.getTop();
            // The band fills the gap getItemOffsets left, reaching titleHeight up from the row's
            // top.
            int top = bottom - attributes.titleHeight;
            paint.setColor(attributes.backgroundColor);
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom, paint);
            paint.setColor(attributes.textColor);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Centres the text in the band. fm.top is negative, so with titleHeight 84, fm.top -36
            // and fm.bottom 9 the baseline is top + (84 - 9 + 36) / 2 = top + 55.5.
            float baseline = top + (attributes.titleHeight - fm.bottom - fm.top) / 2;
            // The text starts at textLeft from the list's left edge, without the list padding that
            // the band uses.
            c.drawText(((LetterAdapter) parent.getAdapter()).getLetter(position), attributes.textLeft, baseline, paint);
        }
    }
}
