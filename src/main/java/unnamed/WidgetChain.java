/*
 * Walks a chain of ConstraintWidget objects along one orientation, starting at startWidget, and
 * caches totals about it: how many widgets there are and how many have T() other than 8, summed F
 * sizes and anchor values, summed positive C0 weights, and the widgets whose S entry is
 * MATCH_CONSTRAINT. The walk follows each widget's end anchor to the next widget and stops at the
 * first link that is not mutual. ensureComputed runs computeChain once, and fields read before
 * that keep their defaults. Along the way the walk rewrites each widget's E0 and D0 entries to
 * link chain members and match members in order.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

public class WidgetChain {
    public int orientation;

    public ConstraintWidget startWidget;
    public ConstraintWidget firstVisibleWidget;
    public ConstraintWidget lastVisibleWidget;
    public ConstraintWidget lastWidget;
    public ConstraintWidget resultWidget;
    public ConstraintWidget firstMatchWidget;
    public ConstraintWidget lastMatchWidget;

    public ArrayList<ConstraintWidget> matchWidgets;

    public int visibleCount = 0;
    public int widgetCount = 0;
    public int totalSize = 0;

    public boolean hasNegativeWeight;
    public boolean hasPositiveWeight;
    public boolean hasWeightedChain;
    public int matchConstraintCount;
    public float totalWeight;
    public int totalMargins;

    public boolean computed;
    public boolean isRtl;

    public WidgetChain(ConstraintWidget widget, int orientation, boolean isRtl) {
        this.totalWeight = 0;
        this.startWidget = widget;
        this.orientation = orientation;
        this.isRtl = isRtl;
    }

    /**
     * Helper method to check if the widget is a match constraint widget
     */
    public static boolean isMatchConstraintWidget(ConstraintWidget widget, int orientation) {
        // Stricter than the test in computeChain: the p entry must be 0 or 3 and T() must not be
        // 8, whereas computeChain also counts a p entry of 2 in matchConstraintCount and in the D0
        // list, but not in matchWidgets.
        return widget.T() != 8 && widget.S[orientation]
                == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && (widget.p[orientation] == 0 || widget.p[orientation] == 3);

    }

    public void ensureComputed() {
        // computed is never cleared here, so later changes to the widgets are not picked up unless
        // a caller resets it.
        if (!this.computed) computeChain();
        this.computed = true;
    }

    public final void computeChain() {
        // Orientation 0 reads P[0] and P[1], orientation 1 reads P[2] and P[3]; index is the start
        // side and index + 1 the end side.
        final int index = orientation * 2; // anchor offset for this orientation

        ConstraintWidget current = startWidget;
        ConstraintWidget next;
        ConstraintWidget previous = current;
        boolean done = false;
        while (!done) {
            widgetCount++;
            // Clearing both entries first drops links from an earlier walk; the last widget's E0
            // and the last match widget's D0 stay null, which ends those lists.
            current.E0[orientation] = null;
            current.D0[orientation] = null;
            if (current.T() != 8) {

                visibleCount++;

                // match constraint widgets don't add their own size
                if (current.v(orientation) != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    totalSize += current.F(orientation);
                }

                // Both anchor values count toward totalSize and totalMargins, and the two outer
                // ones leave totalSize only after the walk. Example: three non-match widgets, each
                // with F of 100 and 8 on both sides, give totalSize 3 * 116 - 16 = 332 and
                // totalMargins 48.
                totalSize += current.P[index].f();
                totalSize += current.P[index + 1].f();
                totalMargins += current.P[index].f();
                totalMargins += current.P[index + 1].f();

                if (firstVisibleWidget == null) firstVisibleWidget = current;

                lastVisibleWidget = current;

                if (current.S[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    if (current.p[orientation] == 0 || current.p[orientation] == 3 || current.p[orientation] == 2) {
                        matchConstraintCount++;
                        // only add positive weight
                        if (current.C0[orientation] > 0) {
                            totalWeight += current.C0[orientation];
                        }
                        if (isMatchConstraintWidget(current, orientation)) {
                            // A weight of exactly 0 counts as positive here.
                            if (current.C0[orientation] < 0) {
                                hasNegativeWeight = true;
                            } else {
                                hasPositiveWeight = true;
                            }

                            if (matchWidgets == null) {
                                matchWidgets = new ArrayList<>();
                            }

                            matchWidgets.add(current);
                        }
                        // D0 links the match widgets in chain order, from firstMatchWidget to
                        // lastMatchWidget.
                        if (firstMatchWidget == null) firstMatchWidget = current;
                        if (lastMatchWidget != null) {
                            lastMatchWidget.D0[orientation] = current;
                        }
                        lastMatchWidget = current;
                    }

                    // these checks have no effect
                    if (orientation == 0) {
                        if (current.n != 0 || current.q != 0 || current.r != 0)
                            ;
                    } else {
                        if (current.o != 0 || current.t != 0 || current.u != 0)
                            ;
                    }

                    if (current.W > 0 || current.W == 0) {
                    }

                }
            }

            // link the previous widget to this one
            if (previous != current) {
                previous.E0[orientation] = current;
            }

            previous = current;
            next = null;
            // A widget is taken as next only if the link is mutual: the end anchor of current
            // points at it, and its own start anchor points back at current; a one-way link ends
            // the chain.
            ConstraintAnchor nextAnchor = current.P[index + 1].f;
            if (nextAnchor != null) {
                ConstraintWidget temp = nextAnchor.d;
                if (temp.P[index].f != null && temp.P[index].f.d == current) {
                    // store next
                    next = temp;
                }
            }

            if (next == null) {
                // current stays on the final widget, so after the loop it holds the chain's last
                // member.
                next = current;
                done = true;
            }
            current = next;
        }

        if (firstVisibleWidget != null) {
            // drop the outer margins of the chain ends
            totalSize -= firstVisibleWidget.P[index].f();
        }
        if (lastVisibleWidget != null) {
            totalSize -= lastVisibleWidget.P[index + 1].f();
        }

        lastWidget = current;

        // Horizontal chains in RTL use the last widget as resultWidget; all others use
        // startWidget.
        if (orientation == 0 && isRtl) {
            resultWidget = current;
        } else {
            resultWidget = startWidget;
        }

        // True only when matchWidgets holds both a widget with a negative weight and one with a
        // non-negative weight.
        hasWeightedChain = hasPositiveWeight && hasNegativeWeight;
    }
}
