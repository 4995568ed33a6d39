/*
 * Holds the shape settings of a host view and applies them. Radius, hidden side and shadow feed a
 * ViewOutlineProvider that clips the view and casts its shadow. Border, outer colour and the four
 * edge dividers are painted by drawRoundBorder and drawDividers when the host calls them while
 * drawing. The width and height limits shrink the measure specs passed through the adjust methods.
 * Outline setters call applyOutline or invalidateOutline themselves. Most border and divider
 * setters only store values, so the host must invalidate after them.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.pritario.base.R;

/**
 * Round corners, shadow, border, edge dividers and size limits for a layout. Corners and shadow go
 * through the owner's outline; border and dividers are drawn by the owner's dispatchDraw.
 */
public class RoundLayoutHelper {

    /**
     * Values for hideRadiusSide; the field holds one value, so at most one side is hidden.
     */
    public static final int HIDE_RADIUS_SIDE_NONE = 0;
    public static final int HIDE_RADIUS_SIDE_TOP = 1;
    public static final int HIDE_RADIUS_SIDE_RIGHT = 2;
    public static final int HIDE_RADIUS_SIDE_BOTTOM = 3;
    public static final int HIDE_RADIUS_SIDE_LEFT = 4;

    // divider arrays are indexed top, left, bottom, right
    private static final int TOP = 0, LEFT = 1, BOTTOM = 2, RIGHT = 3;

    /**
     * The view whose outline, elevation and redraws this helper drives; nothing is painted unless
     * the owner calls the draw methods.
     */
    public final View owner;
    /**
     * Read once in the constructor and used to turn dp into px for the theme elevation and the
     * default border width.
     */
    public final float density;
    public int radius;
    public int hideRadiusSide;
    public int shadowElevation;
    /**
     * Passed to Outline.setAlpha; 0.25 unless the attributes say otherwise.
     */
    public float shadowAlpha;
    public int shadowColor = Color.BLACK;
    public int borderWidth;
    public int borderColor = 0xFFDEDEDE;
    /**
     * The outer colour is still painted while this is set.
     */
    public boolean showBorderOnlyBeforeL;
    /**
     * Zero means nothing is painted outside the corners.
     */
    public int outerNormalColor;
    public boolean outlineExcludePadding;
    /**
     * Pixel insets of the outline, indexed TOP, LEFT, BOTTOM, RIGHT, while setOutlineInset takes
     * them in left, top, right, bottom order.
     */
    public final int[] outlineInset = new int[4];
    /**
     * Zero or below means no limit, for this and heightLimit.
     */
    public int widthLimit;
    public int heightLimit;
    /**
     * Per-side divider settings indexed by the constants above; a thickness of 0 hides that side.
     */
    public final int[] dividerInsetStart = new int[4];
    public final int[] dividerInsetEnd = new int[4];
    public final int[] dividerThickness = new int[4];
    public final int[] dividerColor = {0xFFDEDEDE, 0xFFDEDEDE, 0xFFDEDEDE, 0xFFDEDEDE};
    /**
     * Each side's alpha scales the alpha of its own colour in drawDividers.
     */
    public final int[] dividerAlpha = {255, 255, 255, 255};
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final RectF rect = new RectF();
    public final ViewOutlineProvider outlineProvider;

    public RoundLayoutHelper(Context context, AttributeSet attrs, int defStyleAttr, View owner) {
        this.owner = owner;
        density = context.getResources().getDisplayMetrics().density;
        // Only radius, hideRadiusSide and shadowAlpha come from XML; elevation, colours, border
        // and dividers start at their field defaults.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Layout, defStyleAttr, 0);
        radius = a.getDimensionPixelSize(R.styleable.Layout_radius, 0);
        hideRadiusSide = a.getInt(R.styleable.Layout_hideRadiusSide, HIDE_RADIUS_SIDE_NONE);
        shadowAlpha = a.getFloat(R.styleable.Layout_shadowAlpha, 0.25F);
        a.recycle();
        outlineProvider = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Insets first shrink the outline from the view's edges, then padding shrinks it
                // further when outlineExcludePadding is set. Example: width 100, left and right
                // insets 4, padding 10 on each side gives left 14 and right 86.
                int left = outlineInset[LEFT], top = outlineInset[TOP];
                int right = view.getWidth() - outlineInset[RIGHT], bottom = view.getHeight() - outlineInset[BOTTOM];
                if (outlineExcludePadding) {
                    left += view.getPaddingLeft();
                    top += view.getPaddingTop();
                    right -= view.getPaddingRight();
                    bottom -= view.getPaddingBottom();
                }
                // With no radius the outline is a plain rectangle, which then serves only the
                // shadow.
                if (radius <= 0) {
                    outline.setRect(left, top, right, bottom);
                } else {
                    // A hidden side pushes its edge out by the radius, so its two corners fall
                    // outside the view and look square.
                    if (hideRadiusSide == HIDE_RADIUS_SIDE_TOP) top -= radius;
                    if (hideRadiusSide == HIDE_RADIUS_SIDE_RIGHT) right += radius;
                    if (hideRadiusSide == HIDE_RADIUS_SIDE_BOTTOM) bottom += radius;
                    if (hideRadiusSide == HIDE_RADIUS_SIDE_LEFT) left -= radius;
                    outline.setRoundRect(left, top, right, bottom, radius);
                }
                // Outline alpha scales the opacity of the cast shadow.
                outline.setAlpha(shadowAlpha);
            }
        };
        applyOutline();
    }

    /**
     * Without a radius or a shadow the owner keeps its background outline and its own elevation.
     */
    public final void applyOutline() {
        // A radius or an elevation alone is enough to switch to this helper's provider.
        boolean shaped = radius > 0 || shadowElevation > 0;
        owner.setOutlineProvider(shaped ? outlineProvider : ViewOutlineProvider.BACKGROUND);
        // Clipping is on only with a radius, so children and background are cut at the corners; a
        // shadow alone does not clip.
        owner.setClipToOutline(radius > 0);
        if (shaped) owner.setElevation(shadowElevation);
        // Shadow colours exist only from API 28 (P); below it shadowColor has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            owner.setOutlineAmbientShadowColor(shadowColor);
            owner.setOutlineSpotShadowColor(shadowColor);
        }
        // invalidateOutline makes the provider run again with the new values, and invalidate
        // redraws the border and dividers.
        owner.invalidateOutline();
        owner.invalidate();
    }

    public int getRadius() {
        return radius;
    }

    public int getHideRadiusSide() {
        return hideRadiusSide;
    }

    public float getShadowAlpha() {
        return shadowAlpha;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public int getShadowElevation() {
        return shadowElevation;
    }

    public void setRadius(int radius) {
        setRadius(radius, hideRadiusSide);
    }

    public void setRadius(int radius, int hideRadiusSide) {
        // Radius and side are stored together so a single applyOutline sees both.
        this.radius = radius;
        this.hideRadiusSide = hideRadiusSide;
        applyOutline();
    }

    public void setHideRadiusSide(int hideRadiusSide) {
        setRadius(radius, hideRadiusSide);
    }

    public void setRadiusAndShadow(int radius, int shadowElevation, float shadowAlpha) {
        // The shorter overloads take the missing side and colour from the current fields, and all
        // of them end in the five-argument version.
        setRadiusAndShadow(radius, shadowElevation, hideRadiusSide, shadowColor, shadowAlpha);
    }

    public void setRadiusAndShadow(int radius, int shadowElevation, int hideRadiusSide, float shadowAlpha) {
        setRadiusAndShadow(radius, shadowElevation, hideRadiusSide, shadowColor, shadowAlpha);
    }

    public void setRadiusAndShadow(int radius, int shadowElevation, int hideRadiusSide, int shadowColor, float shadowAlpha) {
        this.shadowElevation = shadowElevation;
        this.shadowColor = shadowColor;
        this.shadowAlpha = shadowAlpha;
        // Elevation is set directly because applyOutline sets it only while a radius or elevation
        // is present; this way 0 also clears an earlier elevation.
        owner.setElevation(shadowElevation);
        setRadius(radius, hideRadiusSide);
    }

    public void setShadowAlpha(float shadowAlpha) {
        this.shadowAlpha = shadowAlpha;
        applyOutline();
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        applyOutline();
    }

    public void setShadowElevation(int shadowElevation) {
        // Set directly for the same reason as in setRadiusAndShadow, so 0 takes effect even when
        // applyOutline falls back to the background outline.
        this.shadowElevation = shadowElevation;
        owner.setElevation(shadowElevation);
        applyOutline();
    }

    /**
     * The general elevation of the app's cards, 14dp.
     */
    public void setUseThemeGeneralShadowElevation() {
        // Example: 14dp at density 3 gives 42 px.
        setShadowElevation((int) (14 * density));
    }

    public void setOutlineExcludePadding(boolean excludePadding) {
        this.outlineExcludePadding = excludePadding;
        // Only the outline needs redoing; clip and elevation do not depend on padding.
        owner.invalidateOutline();
    }

    public void setOutlineInset(int left, int top, int right, int bottom) {
        outlineInset[LEFT] = left;
        outlineInset[TOP] = top;
        outlineInset[RIGHT] = right;
        outlineInset[BOTTOM] = bottom;
        owner.invalidateOutline();
    }

    /**
     * Colour painted outside the round corners, for parents whose background the clip would not
     * show.
     */
    public void setOuterNormalColor(int color) {
        this.outerNormalColor = color;
        owner.invalidate();
    }

    public boolean hasBorder() {
        return borderWidth > 0;
    }

    public void showBorder() {
        // Sets a border of one dp, at least 1 px, only when none is set; e.g. density 2.75 gives 2
        // px, and an existing width is kept.
        if (borderWidth <= 0) borderWidth = Math.max(1, (int) density);
        owner.invalidate();
    }

    /**
     * Only stores the width; the owner must invalidate to see it.
     */
    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    /**
     * Outlines clip the corners from Lollipop on, so with this set no border is drawn.
     */
    public void setShowBorderOnlyBeforeL(boolean onlyBeforeL) {
        this.showBorderOnlyBeforeL = onlyBeforeL;
    }

    /**
     * Returns false when the limit is unchanged and true after storing a new one, so the caller
     * can decide whether to lay out again.
     */
    public boolean setWidthLimit(int widthLimit) {
        if (this.widthLimit == widthLimit) return false;
        this.widthLimit = widthLimit;
        return true;
    }

    public boolean setHeightLimit(int heightLimit) {
        if (this.heightLimit == heightLimit) return false;
        this.heightLimit = heightLimit;
        return true;
    }

    public int getAdjustedWidthSpec(int widthMeasureSpec) {
        return limitSpec(widthMeasureSpec, widthLimit);
    }

    public int getAdjustedHeightSpec(int heightMeasureSpec) {
        return limitSpec(heightMeasureSpec, heightLimit);
    }

    /**
     * An unspecified spec can still measure past the limit; then the limit becomes exact.
     */
    public int adjustMeasuredWidthSpec(int widthMeasureSpec, int measuredWidth) {
        // Example: limit 300, an UNSPECIFIED spec and a measured width of 420 give an EXACTLY 300
        // spec for a second measure; a measured 250 returns the spec as it was.
        return widthLimit > 0 && measuredWidth > widthLimit ? View.MeasureSpec.makeMeasureSpec(widthLimit, View.MeasureSpec.EXACTLY) : widthMeasureSpec;
    }

    public int adjustMeasuredHeightSpec(int heightMeasureSpec, int measuredHeight) {
        return heightLimit > 0 && measuredHeight > heightLimit ? View.MeasureSpec.makeMeasureSpec(heightLimit, View.MeasureSpec.EXACTLY) : heightMeasureSpec;
    }

    private static int limitSpec(int spec, int limit) {
        // Specs already within the limit pass unchanged, as does every spec when no limit is set.
        if (limit <= 0 || View.MeasureSpec.getSize(spec) <= limit) return spec;
        int mode = View.MeasureSpec.getMode(spec);
        // AT_MOST keeps its mode with the smaller size, while EXACTLY and UNSPECIFIED both become
        // EXACTLY at the limit; e.g. EXACTLY 500 with limit 300 gives EXACTLY 300.
        return View.MeasureSpec.makeMeasureSpec(limit, mode == View.MeasureSpec.AT_MOST ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY);
    }

    public boolean hasTopSeparator() {
        return dividerThickness[TOP] > 0;
    }

    public boolean hasLeftSeparator() {
        return dividerThickness[LEFT] > 0;
    }

    public boolean hasBottomSeparator() {
        return dividerThickness[BOTTOM] > 0;
    }

    public boolean hasRightSeparator() {
        return dividerThickness[RIGHT] > 0;
    }

    /**
     * A 1px divider in the current top colour.
     */
    public void showTopDivider() {
        // Keeps the stored insets and colour and sets only the thickness, to 1.
        updateDivider(TOP, dividerInsetStart[TOP], dividerInsetEnd[TOP], 1, dividerColor[TOP]);
    }

    public void updateTopDivider(int insetStart, int insetEnd, int thickness, int color) {
        updateDivider(TOP, insetStart, insetEnd, thickness, color);
    }

    public void updateLeftDivider(int insetStart, int insetEnd, int thickness, int color) {
        updateDivider(LEFT, insetStart, insetEnd, thickness, color);
    }

    public void updateBottomDivider(int insetStart, int insetEnd, int thickness, int color) {
        updateDivider(BOTTOM, insetStart, insetEnd, thickness, color);
    }

    public void updateRightDivider(int insetStart, int insetEnd, int thickness, int color) {
        updateDivider(RIGHT, insetStart, insetEnd, thickness, color);
    }

    public void setOnlyShowTopDivider(int insetStart, int insetEnd, int thickness, int color) {
        onlyShowDivider(TOP, insetStart, insetEnd, thickness, color);
    }

    public void setOnlyShowLeftDivider(int insetStart, int insetEnd, int thickness, int color) {
        onlyShowDivider(LEFT, insetStart, insetEnd, thickness, color);
    }

    public void setOnlyShowBottomDivider(int insetStart, int insetEnd, int thickness, int color) {
        onlyShowDivider(BOTTOM, insetStart, insetEnd, thickness, color);
    }

    public void setOnlyShowRightDivider(int insetStart, int insetEnd, int thickness, int color) {
        onlyShowDivider(RIGHT, insetStart, insetEnd, thickness, color);
    }

    public void updateTopSeparatorColor(int color) {
        // The colour and alpha setters only store values, which take effect at the next
        // drawDividers.
        dividerColor[TOP] = color;
    }

    public void updateLeftSeparatorColor(int color) {
        dividerColor[LEFT] = color;
    }

    public void updateBottomSeparatorColor(int color) {
        dividerColor[BOTTOM] = color;
    }

    public void updateRightSeparatorColor(int color) {
        dividerColor[RIGHT] = color;
    }

    public void setTopDividerAlpha(int alpha) {
        dividerAlpha[TOP] = alpha;
    }

    public void setLeftDividerAlpha(int alpha) {
        dividerAlpha[LEFT] = alpha;
    }

    public void setBottomDividerAlpha(int alpha) {
        dividerAlpha[BOTTOM] = alpha;
    }

    public void setRightDividerAlpha(int alpha) {
        dividerAlpha[RIGHT] = alpha;
    }

    /**
     * Nothing is invalidated here; the change shows when the owner next redraws.
     */
    private void updateDivider(int side, int insetStart, int insetEnd, int thickness, int color) {
        dividerInsetStart[side] = insetStart;
        dividerInsetEnd[side] = insetEnd;
        dividerThickness[side] = thickness;
        dividerColor[side] = color;
    }

    private void onlyShowDivider(int side, int insetStart, int insetEnd, int thickness, int color) {
        // Zeroes the thickness of all four sides, so the others stop drawing while their insets
        // and colours stay stored.
        for (int i = 0; i < 4; i++) {
            dividerThickness[i] = 0;
        }
        updateDivider(side, insetStart, insetEnd, thickness, color);
    }

    /**
     * Top and bottom dividers run from insetStart to width - insetEnd, left and right ones from
     * insetStart to height - insetEnd.
     */
    public void drawDividers(Canvas canvas, int width, int height) {
        for (int i = 0; i < 4; i++) {
            int t = dividerThickness[i];
            if (t <= 0) continue;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(dividerColor[i]);
            // setColor also took the colour's alpha, so it is replaced by that alpha scaled by the
            // side's alpha: colour alpha 255 with side alpha 128 gives 128.
            paint.setAlpha(Color.alpha(dividerColor[i]) * dividerAlpha[i] / 255);
            int start = dividerInsetStart[i];
            // Each divider lies inside the view along its edge and is t pixels thick; the bottom
            // and right ones are measured back from height and width.
            if (i == TOP) canvas.drawRect(start, 0, width - dividerInsetEnd[i], t, paint);
            else if (i == BOTTOM) canvas.drawRect(start, height - t, width - dividerInsetEnd[i], height, paint);
            else if (i == LEFT) canvas.drawRect(0, start, t, height - dividerInsetEnd[i], paint);
            else canvas.drawRect(width - t, start, width, height - dividerInsetEnd[i], paint);
        }
    }

    public void drawRoundBorder(Canvas canvas) {
        // The border needs a positive width and is off whenever showBorderOnlyBeforeL is set.
        boolean drawBorder = borderWidth > 0 && !showBorderOnlyBeforeL;
        // Without a border there is nothing to draw unless both an outer colour and a radius are
        // set.
        if (!drawBorder && (outerNormalColor == 0 || radius <= 0)) return;
        // A stroke is centred on its path, so the rect is inset by half the width to keep the
        // whole border inside the view; e.g. width 2 gives an inset of 1.
        float inset = drawBorder ? borderWidth / 2F : 0F;
        rect.set(inset, inset, owner.getWidth() - inset, owner.getHeight() - inset);
        float r = radius;
        // corners from top-left clockwise; the corners of a hidden side stay square
        float tl = hideRadiusSide == HIDE_RADIUS_SIDE_TOP || hideRadiusSide == HIDE_RADIUS_SIDE_LEFT ? 0 : r;
        float tr = hideRadiusSide == HIDE_RADIUS_SIDE_TOP || hideRadiusSide == HIDE_RADIUS_SIDE_RIGHT ? 0 : r;
        float br = hideRadiusSide == HIDE_RADIUS_SIDE_BOTTOM || hideRadiusSide == HIDE_RADIUS_SIDE_RIGHT ? 0 : r;
        float bl = hideRadiusSide == HIDE_RADIUS_SIDE_BOTTOM || hideRadiusSide == HIDE_RADIUS_SIDE_LEFT ? 0 : r;
        path.reset();
        // Radii are given as x, y pairs per corner, clockwise from top-left.
        path.addRoundRect(rect, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        if (outerNormalColor != 0 && radius > 0) {
            // Inverse filling paints everything outside the rounded rect, which covers the corner
            // areas; the fill type is reset afterwards so the border stroke below follows the
            // shape itself.
            path.setFillType(Path.FillType.INVERSE_WINDING);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(outerNormalColor);
            canvas.drawPath(path, paint);
            path.setFillType(Path.FillType.WINDING);
        }
        if (drawBorder) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            canvas.drawPath(path, paint);
        }
    }
}
