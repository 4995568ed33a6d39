/*
 * Holds a widget container's padding, resolved start and end, measured size and a layout-pass
 * flag, and measures child widgets. Measuring goes through a Measurer taken from the parent
 * container: measureChild uses L() and caches the result, while measureChildren reads T afresh on
 * each call. A single reusable Measure object carries behaviours and sizes into the measurer and
 * results back out, which are then copied onto the child. updateConstraints invalidates every
 * non-null child in widgets, up to widgetCount.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

public class WidgetContainer extends WidgetBase
{

    public int paddingLeft;

    public int paddingTop;

    public int paddingRight;

    public int paddingBottom;

    public int resolvedStart;

    public int resolvedEnd;

    /**
     * Starts false and changes only through setNeedsLayoutPass.
     */
    public boolean needsLayoutPass = false;

    public int measuredWidth = 0;
    public int measuredHeight = 0;

    /**
     * Shared by every measure call and overwritten on each one, so a result must be copied out
     * before the next call.
     */
    public LayoutMeasure.Measure measureResult = new LayoutMeasure.Measure();
    public LayoutMeasure.Measurer measurer = null;


    public WidgetContainer() {
        paddingLeft = 0;
        paddingTop = 0;
        paddingRight = 0;
        paddingBottom = 0;
        resolvedStart = 0;
        resolvedEnd = 0;
    }


    /**
     * Calls I0(true) on each non-null child among the first widgetCount entries.
     */
    public void invalidateChildren() {
        for (int i = 0; i < widgetCount; i++) {
            ConstraintWidget child = widgets[i];
            if (child == null) {
                continue;
            }
            child.I0(true);
        }
    }




    public int getMeasuredHeight() {
        return measuredHeight;
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getResolvedStart(){
        return resolvedStart;
    }

    public int getResolvedEnd(){
        return resolvedEnd;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    /**
     * begin and beginVal feed the horizontal behaviour and size, and end and endVal the vertical
     * ones.
     */
    public void measureChild(
            ConstraintWidget child,
            DimensionBehaviour begin,
            int beginVal,
            DimensionBehaviour end,
            int endVal) {
        // The measurer is cast from L() as a ConstraintContainer and cached, so later calls reuse
        // it without asking L() again.
        while (measurer == null && L() != null) {
            measurer = ((ConstraintContainer) L()).getMeasurer();
        }
        measureResult.horizontalBehavior = begin;
        measureResult.verticalBehavior = end;
        measureResult.horizontalDimension = beginVal;
        measureResult.verticalDimension = endVal;
        measurer.measure(child, measureResult);
        // Copies width, height, the has-baseline flag and the baseline back onto the child.
        child.Y0(measureResult.measuredWidth);
        child.z0(measureResult.measuredHeight);
        child.y0(measureResult.measuredHasBaseline);
        child.o0(measureResult.measuredBaseline);
    }

    /**
     * Returns false without measuring when T is null or has no measurer, and true once the loop
     * ends.
     */
    public boolean measureChildren() {
        LayoutMeasure.Measurer m = null;
        if (T != null) {
            m = ((ConstraintContainer) T).getMeasurer();
        }
        if (m == null) {
            return false;
        }
        for (int i = 0; i < widgetCount; i++) {
            ConstraintWidget widget = widgets[i];
            if (widget == null) {
                continue;
            }
            // Null entries and guidelines are never measured.
            if (widget instanceof GuidelineWidget) {
                continue;
            }
            DimensionBehaviour childHorizontal = widget.v(0);
            DimensionBehaviour childVertical = widget.v(1);

            // widgets that match constraints on both axes are not measured here
            boolean skip =
                    (childHorizontal == DimensionBehaviour.MATCH_CONSTRAINT && widget.n != 1
                            && childVertical == DimensionBehaviour.MATCH_CONSTRAINT && widget.o != 1);
            if (!skip) {
                // A MATCH_CONSTRAINT axis that is still measured is asked for as WRAP_CONTENT.
                if (childHorizontal == DimensionBehaviour.MATCH_CONSTRAINT) {
                    childHorizontal = DimensionBehaviour.WRAP_CONTENT;
                }
                if (childVertical == DimensionBehaviour.MATCH_CONSTRAINT) {
                    childVertical = DimensionBehaviour.WRAP_CONTENT;
                }
                measureResult.horizontalBehavior = childHorizontal;
                measureResult.verticalBehavior = childVertical;
                // The widget's current width and height are passed as the requested dimensions.
                measureResult.horizontalDimension = widget.U();
                measureResult.verticalDimension = widget.y();
                m.measure(widget, measureResult);

                widget.Y0(measureResult.measuredWidth);
                widget.z0(measureResult.measuredHeight);
                // Unlike measureChild, only the baseline value is copied here, not the
                // has-baseline flag.
                widget.o0(measureResult.measuredBaseline);
            }

        }
        return true;
    }

    public boolean isNeedsLayoutPass() {
        return needsLayoutPass;
    }

    public void setNeedsLayoutPass(boolean property) {
        needsLayoutPass = property;
    }

    /**
     * Stores both values as given, without decoding them as measure specs.
     */
    public void setMeasuredSize(int widthSpec, int heightSpec) {

        measuredWidth = widthSpec;
        measuredHeight = heightSpec;
    }

    public void setBounds(int left, int top, int right, int bottom) {

    }

    /**
     * Sets all four sides to the same value.
     */
    public void setPadding(int padding){
        paddingLeft = padding;
        paddingTop = padding;
        paddingRight = padding;
        paddingBottom = padding;
    }

    public void setPaddingLeft(int padding) {
        paddingLeft = padding;
    }

    public void setPaddingTop(int padding) {
        paddingTop = padding;
    }

    public void setPaddingBottom(int padding) {
        paddingBottom = padding;
    }

    public void setResolvedStart(int resolvedStart){
        this.resolvedStart = resolvedStart;
    }

    public void setResolvedEnd(int resolvedEnd){
        this.resolvedEnd = resolvedEnd;
    }

    /**
     * Sets paddingRight, resolvedStart and resolvedEnd. Left, top and bottom are left unchanged.
     */
    public void setResolved(int resolvedPadding){
        paddingRight = resolvedPadding;
        resolvedStart = resolvedPadding;
        resolvedEnd = resolvedPadding;
    }

    public void resolveDirection(boolean isRTL){
        // Runs only when paddingRight or paddingBottom is positive; otherwise the resolved values
        // stay as they were. For example, right 8 and bottom 4 give start 4 and end 8 when isRTL
        // is true, and start 8 and end 4 when it is false.
        if (paddingRight > 0 || paddingBottom > 0) {
            if (isRTL) {
                resolvedStart = paddingBottom;
                resolvedEnd = paddingRight;
            } else {
                resolvedStart = paddingRight;
                resolvedEnd = paddingBottom;
            }
        }
    }

    @Override
    public void updateConstraints(ConstraintContainer constraintContainer) {
        // The container argument is not read; the method only invalidates the children.
        invalidateChildren();
    }
}
