/*
 * Lays out tab views in a LinearLayout and paints the tab decorations: an indicator under the
 * selected tab that slides and changes color between two tabs as setScrollPosition reports scroll
 * progress, a full-width overline and underline, and short dividers between tabs. Colors come from
 * the custom TabColorizer when one is set, otherwise from the ColorArray filled from XML or by the
 * color setters. drawTabDecorations runs from onDraw, before the children, or from dispatchDraw,
 * after them, as drawDecorationAfterTab decides. Every setter invalidates, so the next frame uses
 * the new state.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.pritario.base.R;
import com.pritario.base.weight.tablayout.SmartTabLayout;

public class SmartTabIndicatorView extends LinearLayout {
    public final int indicatorThickness;
    public final float indicatorCornerRadius;
    public final Paint indicatorPaint;
    public final int underlineThickness;
    public final int underlineColor;
    public final int dividerThickness;
    public final float dividerHeightRatio;
    public final Paint dividerPaint;
    public final int overlineThickness;
    public final int overlineColor;
    public final Paint edgePaint;
    public final ColorArray defaultColorizer;
    /**
     * Updated only when scrolling settles on a new position, with offset 0.
     */
    public int lastPosition;
    public final int indicatorWidth;
    /**
     * Index of the tab the indicator starts from; as positionOffset goes from 0 toward 1, the
     * indicator moves toward the next index.
     */
    public int selectedPosition;
    public float positionOffset;
    public final int indicatorGravity;
    public TabIndicationInterpolator interpolator;
    public SmartTabLayout.TabColorizer customColorizer;
    public final boolean indicatorAlwaysInCenter;
    public final boolean indicatorWithoutPadding;
    public final boolean indicatorInFront;
    public final boolean drawDecorationAfterTab;
    public final RectF indicatorRect;

    public SmartTabIndicatorView(Context context, AttributeSet attrs) {
        // Only the context reaches LinearLayout; the attribute set is read through the
        // smartTabLayout styleable below.
        super(context);
        this.indicatorRect = new RectF();
        // A ViewGroup skips onDraw unless this is cleared, and onDraw paints the decorations by
        // default.
        this.setWillNotDraw(false);
        float density = this.getResources().getDisplayMetrics().density;
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
        int themeForegroundColor = outValue.data;
        // Defaults scale with density: at density 3, this gives a 24px indicator, a 6px underline
        // and a 3px divider.
        int defaultSelectedIndicatorThickness = (int)(8.0F * density);
        float defaultIndicatorCornerRadius = 0.0F * density;
        int defaultOverlineColor = withAlpha(themeForegroundColor, (byte)38);
        // The corner-radius default is zero, so the overline also defaults to zero thickness and
        // is drawn only when set.
        int defaultOverlineThickness = (int)defaultIndicatorCornerRadius;
        int defaultUnderlineColor = withAlpha(themeForegroundColor, (byte)38);
        int defaultUnderlineThickness = (int)(2.0F * density);
        int defaultDividerColor = withAlpha(themeForegroundColor, (byte)32);
        int defaultDividerThickness = (int)(1.0F * density);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.smartTabLayout);
        boolean indicatorAlwaysInCenter = a.getBoolean(R.styleable.smartTabLayout_indicatorAlwaysInCenter, false);
        boolean indicatorWithoutPadding = a.getBoolean(R.styleable.smartTabLayout_indicatorWithoutPadding, false);
        boolean indicatorInFront = a.getBoolean(R.styleable.smartTabLayout_indicatorInFront, false);
        int indicatorInterpolation = a.getInt(R.styleable.smartTabLayout_indicatorInterpolation, 0);
        int indicatorGravity = a.getInt(R.styleable.smartTabLayout_indicatorGravity, 0);
        int indicatorColor = a.getColor(R.styleable.smartTabLayout_indicatorColor, -13388315);
        // -1 marks a missing color-array resource, and then the single indicatorColor is used.
        int indicatorColors = a.getResourceId(R.styleable.smartTabLayout_indicatorColors, -1);
        int selectedIndicatorThickness = a.getDimensionPixelSize(R.styleable.smartTabLayout_indicatorThickness, defaultSelectedIndicatorThickness);
        // -1, which getLayoutDimension also returns for match_parent, makes drawIndicator span the
        // whole tab; 0 hides the indicator.
        int indicatorWidth = a.getLayoutDimension(R.styleable.smartTabLayout_indicatorWidth, -1);
        float indicatorCornerRadius = a.getDimension(R.styleable.smartTabLayout_indicatorCornerRadius, defaultIndicatorCornerRadius);
        int overlineColor = a.getColor(R.styleable.smartTabLayout_overlineColor, defaultOverlineColor);
        int overlineThickness = a.getDimensionPixelSize(R.styleable.smartTabLayout_overlineThickness, defaultOverlineThickness);
        int underlineColor = a.getColor(R.styleable.smartTabLayout_underlineColor, defaultUnderlineColor);
        int underlineThickness = a.getDimensionPixelSize(R.styleable.smartTabLayout_underlineThickness, defaultUnderlineThickness);
        int dividerColor = a.getColor(R.styleable.smartTabLayout_dividerColor, defaultDividerColor);
        int dividerColors = a.getResourceId(R.styleable.smartTabLayout_dividerColors, -1);
        int dividerThickness = a.getDimensionPixelSize(R.styleable.smartTabLayout_dividerThickness, defaultDividerThickness);
        boolean drawDecorationAfterTab = a.getBoolean(R.styleable.smartTabLayout_drawDecorationAfterTab, false);
        // Recycled after the last read; everything below uses the locals.
        a.recycle();
        int[] selectedIndicatorColors;
        if (indicatorColors == -1) {
            selectedIndicatorColors = new int[]{indicatorColor};
        } else {
            selectedIndicatorColors = this.getResources().getIntArray(indicatorColors);
        }

        int[] dividerColorArray;
        if (dividerColors == -1) {
            dividerColorArray = new int[]{dividerColor};
        } else {
            dividerColorArray = this.getResources().getIntArray(dividerColors);
        }

        this.defaultColorizer = new ColorArray();
        this.defaultColorizer.setIndicatorColors(selectedIndicatorColors);
        this.defaultColorizer.setDividerColors(dividerColorArray);
        this.overlineThickness = overlineThickness;
        this.overlineColor = overlineColor;
        this.underlineThickness = underlineThickness;
        this.underlineColor = underlineColor;
        // Paint flag 1 turns on antialiasing for the lines, the indicator and the dividers.
        this.edgePaint = new Paint(1);
        this.indicatorAlwaysInCenter = indicatorAlwaysInCenter;
        this.indicatorWithoutPadding = indicatorWithoutPadding;
        this.indicatorInFront = indicatorInFront;
        this.indicatorThickness = selectedIndicatorThickness;
        this.indicatorWidth = indicatorWidth;
        this.indicatorPaint = new Paint(1);
        this.indicatorCornerRadius = indicatorCornerRadius;
        this.indicatorGravity = indicatorGravity;
        // Dividers always cover half the height; no attribute sets this ratio.
        this.dividerHeightRatio = 0.5F;
        this.dividerPaint = new Paint(1);
        this.dividerPaint.setStrokeWidth(dividerThickness);
        this.dividerThickness = dividerThickness;
        this.drawDecorationAfterTab = drawDecorationAfterTab;
        // The interpolation attribute, default 0, picks the interpolator that shapes edge and
        // thickness movement during a scroll.
        this.interpolator = TabIndicationInterpolator.of(indicatorInterpolation);
    }

    public final void drawTabDecorations(Canvas canvas) {
        int height = this.getHeight();
        int width = this.getWidth();
        int childCount = this.getChildCount();
        SmartTabLayout.TabColorizer tabColorizer = this.getTabColorizer();
        boolean isRtl = DensityUtil.isLayoutRtl(this);
        // In front mode the lines are painted first so the indicator covers them; otherwise they
        // are painted over the indicator.
        if (this.indicatorInFront) {
            this.drawOverline(canvas, 0, width);
            this.drawUnderline(canvas, 0, width, height);
        }

        if (childCount > 0) {
            // Assumes selectedPosition is a valid child index whenever there are children.
            View selectedTitle = this.getChildAt(this.selectedPosition);
            int left = DensityUtil.getStart(selectedTitle, this.indicatorWithoutPadding);
            int right = DensityUtil.getEnd(selectedTitle, this.indicatorWithoutPadding);
            int color;
            // Under right-to-left layout the start and end values trade places; color serves only
            // as the temporary for the swap.
            if (isRtl) {
                color = left;
                left = right;
                right = color;
            }

            color = tabColorizer.getIndicatorColor(this.selectedPosition);
            float thickness = (float)this.indicatorThickness;
            // Blending happens only while scrolling toward an existing next tab, so the last tab
            // never reads past the children.
            if (this.positionOffset > 0.0F && this.selectedPosition < this.getChildCount() - 1) {
                int nextColor = tabColorizer.getIndicatorColor(this.selectedPosition + 1);
                if (color != nextColor) {
                    // positionOffset is the weight of the next tab's color: at 0.25 the result is
                    // three quarters current and one quarter next.
                    color = blendColors(nextColor, color, this.positionOffset);
                }

                // Each edge moves by its own interpolated fraction; if both are 0.5, moving from a
                // tab at 0-100 to one at 100-200 puts the indicator at 50-150.
                float leftOffset = this.interpolator.getLeftEdge(this.positionOffset);
                float rightOffset = this.interpolator.getRightEdge(this.positionOffset);
                float thicknessOffset = this.interpolator.getThickness(this.positionOffset);
                View nextTitle = this.getChildAt(this.selectedPosition + 1);
                int nextTitleLeft = DensityUtil.getStart(nextTitle, this.indicatorWithoutPadding);
                int nextTitleRight = DensityUtil.getEnd(nextTitle, this.indicatorWithoutPadding);
                if (isRtl) {
                    left = (int)((float)nextTitleRight * rightOffset + (1.0F - rightOffset) * (float)left);
                    right = (int)((float)nextTitleLeft * leftOffset + (1.0F - leftOffset) * (float)right);
                } else {
                    left = (int)((float)nextTitleLeft * leftOffset + (1.0F - leftOffset) * (float)left);
                    right = (int)((float)nextTitleRight * rightOffset + (1.0F - rightOffset) * (float)right);
                }

                // The interpolator's factor shrinks or grows the thickness during the move.
                thickness *= thicknessOffset;
            }

            this.drawIndicator(canvas, left, right, height, thickness, color);
        }

        if (!this.indicatorInFront) {
            this.drawOverline(canvas, 0, width);
            this.drawUnderline(canvas, 0, this.getWidth(), height);
        }

        // Dividers are painted last in both modes, over the indicator and the lines.
        this.drawDividers(canvas, height, childCount);
    }

    public final void drawOverline(Canvas canvas, int left, int right) {
        if (this.overlineThickness > 0) {
            this.edgePaint.setColor(this.overlineColor);
            canvas.drawRect((float)left, 0.0F, (float)right, (float)this.overlineThickness, this.edgePaint);
        }
    }

    public final void drawIndicator(Canvas canvas, int left, int right, int height, float thickness, int color) {
        // Nothing is drawn when the configured thickness is not positive or the width is 0.
        if (this.indicatorThickness > 0 && this.indicatorWidth != 0) {
            // gravity 1: top, 2: center, otherwise bottom
            float middle;
            // The center line uses the configured thickness, not the scaled one, so it stays put
            // while the thickness changes. At the bottom, with height 48 and thickness 8, the
            // center is 44 and the rect spans 40 to 48.
            if (this.indicatorGravity == 1) {
                middle = (float)this.indicatorThickness / 2.0F;
            } else if (this.indicatorGravity == 2) {
                middle = (float)height / 2.0F;
            } else {
                middle = (float)height - (float)this.indicatorThickness / 2.0F;
            }
            float halfThickness = thickness / 2.0F;
            float indicatorTop = middle - halfThickness;
            float indicatorBottom = middle + halfThickness;
            this.indicatorPaint.setColor(color);
            float indicatorLeft;
            float indicatorRight;
            // -1 spans the tab from edge to edge.
            if (this.indicatorWidth == -1) {
                indicatorLeft = (float)left;
                indicatorRight = (float)right;
                this.indicatorRect.set(indicatorLeft, indicatorTop, indicatorRight, indicatorBottom);
            } else {
                // A fixed width centers the indicator in the tab: a 100px tab with width 40 gives
                // an inset of 30 on each side, and a width larger than the tab makes the inset
                // negative, so the indicator overhangs the tab.
                halfThickness = ((float)Math.abs(left - right) - (float)this.indicatorWidth) / 2.0F;
                indicatorLeft = halfThickness + (float)left;
                indicatorRight = (float)right - halfThickness;
                this.indicatorRect.set(indicatorLeft, indicatorTop, indicatorRight, indicatorBottom);
            }

            // A positive corner radius rounds the rectangle; the default of zero leaves square
            // corners.
            if (this.indicatorCornerRadius > 0.0F) {
                canvas.drawRoundRect(this.indicatorRect, this.indicatorCornerRadius, this.indicatorCornerRadius, this.indicatorPaint);
            } else {
                canvas.drawRect(this.indicatorRect, this.indicatorPaint);
            }
        }
    }

    public final void drawUnderline(Canvas canvas, int left, int right, int height) {
        if (this.underlineThickness > 0) {
            this.edgePaint.setColor(this.underlineColor);
            // A strip along the bottom edge, underlineThickness pixels tall; the overline is the
            // same strip at the top.
            canvas.drawRect((float)left, (float)(height - this.underlineThickness), (float)right, (float)height, this.edgePaint);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so decorations painted here cover the tabs.
        super.dispatchDraw(canvas);
        if (this.drawDecorationAfterTab) {
            this.drawTabDecorations(canvas);
        }
    }

    public final void drawDividers(Canvas canvas, int height, int tabCount) {
        if (this.dividerThickness > 0) {
            // The ratio is clamped to 0..1 and the divider is centered: a height of 48 gives a
            // 24px divider from y 12 to 36.
            int dividerHeightPx = (int)(Math.min(Math.max(0.0F, this.dividerHeightRatio), 1.0F) * (float)height);
            SmartTabLayout.TabColorizer tabColorizer = this.getTabColorizer();
            int centerHeight = (height - dividerHeightPx) / 2;
            int finalHeight = centerHeight + dividerHeightPx;
            boolean isRtl = DensityUtil.isLayoutRtl(this);

            // One divider per gap, so tabCount - 1 lines; each x is the child's end position plus
            // its end margin, or minus it under right-to-left layout.
            for(int i = 0; i < tabCount - 1; ++i) {
                View child = this.getChildAt(i);
                int startX = DensityUtil.getEndPosition(child);
                int endX = DensityUtil.getEndMargin(child);
                int divX = isRtl ? startX - endX : startX + endX;
                // Colors are taken per gap index and cycle through the divider colors.
                this.dividerPaint.setColor(tabColorizer.getDividerColor(i));
                canvas.drawLine((float)divX, (float)centerHeight, (float)divX, (float)finalHeight, this.dividerPaint);
            }

        }
    }

    /**
     * Keeps the RGB channels and replaces the alpha; 38 and 32 in the constructor give mostly
     * transparent defaults.
     */
    public static int withAlpha(int color, byte alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * ratio weights color1 and the rest goes to color2; alpha is dropped, so the result is opaque.
     * Red 200 and 0 at ratio 0.25 gives 50.
     */
    public static int blendColors(int color1, int color2, float ratio) {
        float inverseRatio = 1.0F - ratio;
        float r = (float)Color.red(color1) * ratio + (float)Color.red(color2) * inverseRatio;
        float g = (float)Color.green(color1) * ratio + (float)Color.green(color2) * inverseRatio;
        float b = (float)Color.blue(color1) * ratio + (float)Color.blue(color2) * inverseRatio;
        return Color.rgb((int)r, (int)g, (int)b);
    }

    public SmartTabLayout.TabColorizer getTabColorizer() {
        // A custom colorizer, once set, wins over the defaults until a color setter clears it.
        return this.customColorizer != null ? this.customColorizer : this.defaultColorizer;
    }

    public boolean isIndicatorAlwaysInCenter() {
        return this.indicatorAlwaysInCenter;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // onDraw runs before the children are drawn, so this path paints the decorations beneath
        // the tab views.
        if (!this.drawDecorationAfterTab) {
            this.drawTabDecorations(canvas);
        }
    }

    public void setScrollPosition(int position, float positionOffset) {
        this.selectedPosition = position;
        this.positionOffset = positionOffset;
        // A nonzero offset means a scroll is in progress, so lastPosition waits until the scroll
        // settles.
        if (positionOffset == 0.0F && this.lastPosition != position) {
            this.lastPosition = position;
        }

        this.invalidate();
    }

    public void setCustomTabColorizer(SmartTabLayout.TabColorizer customTabColorizer) {
        this.customColorizer = customTabColorizer;
        this.invalidate();
    }

    public void setSelectedIndicatorColors(int... colors) {
        // Clearing the custom colorizer lets the new default colors take effect.
        this.customColorizer = null;
        this.defaultColorizer.setIndicatorColors(colors);
        this.invalidate();
    }

    public void setInterpolator(TabIndicationInterpolator interpolator) {
        this.interpolator = interpolator;
        this.invalidate();
    }

    /**
     * Like setSelectedIndicatorColors, this drops any custom colorizer in favor of the defaults.
     */
    public void setDividerColors(int... colors) {
        this.customColorizer = null;
        this.defaultColorizer.setDividerColors(colors);
        this.invalidate();
    }

    public static class ColorArray implements SmartTabLayout.TabColorizer {
        public int[] colors;
        public int[] dividerColors;

        public ColorArray() {
        }

        /**
         * Keeps the array it is given, so later writes to that array show on the next draw.
         */
        public void setIndicatorColors(int... colors) {
            this.colors = colors;
        }

        public void setDividerColors(int... colors) {
            this.dividerColors = colors;
        }

        @Override
        public final int getIndicatorColor(int position) {
            // Colors repeat by position: with three colors, position 4 uses index 1. An empty
            // array makes the modulo divide by zero and throw ArithmeticException.
            return this.colors[position % this.colors.length];
        }

        @Override
        public final int getDividerColor(int position) {
            return this.dividerColors[position % this.dividerColors.length];
        }
    }
}
