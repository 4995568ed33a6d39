/*
 * Turns widget chains into constraints in a LinearSystem2 along one axis. applyChainsAlongAxis
 * picks the horizontal chains with offset 0 or the vertical chains with offset 2. It runs
 * ensureComputed on each chain and hands the chain to applyChainConstraints. applyChainConstraints
 * adds rows to the shared system in fixed stages: it links each widget's P[offset] to its target
 * while walking the chain, ties the chain's end, and relates weighted match widgets pairwise. It
 * then adds centering rows chosen by the style value read from the chain's head widget.
 */
package unnamed;

import androidx.constraintlayout.solver.SolverVariable;
import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

public class ChainConstraints {

    /**
     * Reads first, last, the visible and matching widgets, totalWeight and the counts straight
     * from the chain, so ensureComputed must have run first, as applyChainsAlongAxis does. The
     * stages below only add rows and share no state except these locals and the system.
     */
    public static void applyChainConstraints(ConstraintContainer main, LinearSystem2 system, int orientation,
                                             int offset, WidgetChain chain) {
        int chainStyle;
        ConstraintWidget first = chain.first;
        ConstraintWidget last = chain.last;
        ConstraintWidget firstVisibleWidget = chain.firstVisibleWidget;
        ConstraintWidget lastVisibleWidget = chain.lastVisibleWidget;
        ConstraintWidget head = chain.head;
        float totalWeight = chain.totalWeight;
        ConstraintWidget firstMatchingWidget = chain.firstMatchingWidget;
        ConstraintWidget lastMatchingWidget = chain.lastMatchingWidget;
        boolean done = false;
        boolean isSimpleChain = main.S[orientation] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        if (orientation == 0) {
            chainStyle = head.y0;
        } else {
            chainStyle = head.z0;
        }
        boolean isChainSpread = chainStyle == 0;
        boolean isChainSpreadInside = chainStyle == 1;
        boolean isChainPacked = chainStyle == 2;
        ConstraintWidget widget = first;
        while (!done) {
            ConstraintAnchor begin = widget.P[offset];
            // Strength for the greater-than on each begin anchor starts at 1 in a packed chain and
            // at 4 otherwise. It becomes 8 for packed widgets past the first and first visible
            // widget. It becomes 5 for a MATCH_CONSTRAINT widget with p[orientation] 0 in a
            // non-packed chain, if its anchor has a target.
            int stratDefaultMargin = isChainPacked ? 1 : 4;
            int margin = begin.f();
            boolean isSpreadOnly = widget.S[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && widget.p[orientation] == 0;
            // Past the first widget, the target anchor's own margin is added, so the gap between
            // neighbours counts both sides, e.g. 8 + 4 gives 12.
            if (begin.f != null && widget != first) {
                margin += begin.f.f();
            }
            if (isChainPacked && widget != first && widget != firstVisibleWidget) {
                stratDefaultMargin = 8;
            }
            if (begin.f != null) {
                // The first visible widget's equality uses strength 6 instead of 8, so it gives
                // way before the equalities of the other widgets.
                if (widget == firstVisibleWidget) {
                    system.addEquality(begin.i, begin.f.i, margin, 6);
                } else {
                    system.addEquality(begin.i, begin.f.i, margin, 8);
                }
                if (isSpreadOnly && !isChainPacked) {
                    stratDefaultMargin = 5;
                }
                // Added beside the equality so that, if the equality loses, the begin anchor still
                // stays at or past its target plus the margin.
                system.addGreaterThan(begin.i, begin.f.i, margin, stratDefaultMargin);
            }
            if (isSimpleChain) {
                // Under a wrap-content parent, a MATCH_CONSTRAINT widget whose T() is not 8 gets
                // its two anchors set equal at strength 5.
                if (widget.T() != 8 && widget.S[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    ConstraintAnchor[] anchors = widget.P;
                    system.addEquality(anchors[offset+1].i, anchors[offset].i, 0, 5);
                }
                system.addEquality(widget.P[offset].i, main.P[offset].i, 0, 8);
            }
            // The walk moves on only when the target widget's P[offset] points back at this
            // widget. A one-way link ends the loop, so widgets past it get no begin rows from this
            // loop.
            ConstraintWidget next = null;
            ConstraintAnchor target = widget.P[offset+1].f;
            if (target != null) {
                ConstraintWidget candidate = target.d;
                ConstraintAnchor[] anchors = candidate.P;
                if (anchors[offset].f != null && anchors[offset].f.d == widget) {
                    next = candidate;
                }
            }
            if (next != null) {
                widget = next;
            } else {
                done = true;
            }
        }
        // Runs only when there is a last visible widget and last's far anchor has a target. A
        // greater-than with the negated margin is added at strength 5 in two cases: when the last
        // visible widget is MATCH_CONSTRAINT with p 0 in a non-packed chain and targets main. It
        // is added at strength 4 when the chain is packed and targets main. Otherwise none is
        // added. The lower-than at strength 6 is always added here.
        if (!(lastVisibleWidget == null || last.P[offset+1].f == null)) {
            ConstraintAnchor anchor = lastVisibleWidget.P[offset+1];
            boolean isSpreadOnly = lastVisibleWidget.S[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && lastVisibleWidget.p[orientation] == 0;
            if (!isSpreadOnly || isChainPacked || anchor.f.d != main) {
                if (isChainPacked && anchor.f.d == main) {
                    system.addGreaterThan(anchor.i, anchor.f.i, -anchor.f(), 4);
                }
            } else {
                system.addGreaterThan(anchor.i, anchor.f.i, -anchor.f(), 5);
            }
            system.addLowerThan(anchor.i, last.P[offset+1].f.i, -anchor.f(), 6);
        }
        // In the wrap-content case, main's far anchor equals last's far anchor plus that anchor's
        // margin, at strength 8.
        if (isSimpleChain) {
            system.addEquality(main.P[offset + 1].i, last.P[offset + 1].i, last.P[offset + 1].f(), 8);
        }
        // Weight rows need at least two match widgets, because each row relates a pair.
        ArrayList<ConstraintWidget> matchWidgets = chain.matchWidgets;
        if (matchWidgets != null && matchWidgets.size() > 1) {
            // With negative weights and no weighted chain, every match widget counts as 1, so the
            // total is the match-constraint count, e.g. three unweighted widgets give 3.
            float chainTotalWeight = chain.hasNegativeWeight && !chain.hasWeightedChain ? (float) chain.matchConstraintsCount : totalWeight;
            ConstraintWidget lastMatch = null;
            float lastMatchWeight = 0.0f;
            int matchCount = matchWidgets.size();
            for (int index = 0; index < matchCount; index++) {
                ConstraintWidget match = matchWidgets.get(index);
                float matchWeight = match.C0[orientation];
                // A negative weight in a weighted chain only keeps that widget's size non-negative
                // at strength 4 and leaves it out of the pairing. In an unweighted chain it is
                // treated as weight 1.
                if (matchWeight < 0.0f) {
                    if (chain.hasWeightedChain) {
                        ConstraintAnchor[] anchors = match.P;
                        system.addGreaterThan(anchors[offset+1].i, anchors[offset].i, 0, 4);
                        continue;
                    }
                    matchWeight = 1.0f;
                }
                // A zero weight only keeps far anchor at or past near anchor at strength 8 and
                // never becomes lastMatch.
                if (matchWeight == 0.0f) {
                    ConstraintAnchor[] anchors = match.P;
                    system.addGreaterThan(anchors[offset+1].i, anchors[offset].i, 0, 8);
                } else {
                    // Each weighted widget is paired with the previous weighted one, so n weighted
                    // widgets yield n - 1 rows. For example, weights 1, 0, 2 give one row, between
                    // the first and third widgets, built with their weights 1 and 2.
                    if (lastMatch != null) {
                        ConstraintAnchor[] anchors = lastMatch.P;
                        SolverVariable begin = anchors[offset].i;
                        SolverVariable end = anchors[offset+1].i;
                        ConstraintAnchor[] nextAnchors = match.P;
                        SolverVariable nextBegin = nextAnchors[offset].i;
                        SolverVariable nextEnd = nextAnchors[offset+1].i;
                        SolverRow row = system.createRow();
                        row.addWeightedChain(lastMatchWeight, chainTotalWeight, matchWeight, begin, end, nextBegin, nextEnd);
                        system.addConstraint(row);
                    }
                    lastMatch = match;
                    lastMatchWeight = matchWeight;
                }
            }
        }
        // With one visible widget, or in a packed chain, the span from the first visible begin to
        // the last visible end is centered once. It sits between the targets of first's begin and
        // last's end, using head.h0 or i0 as the ratio, at strength 7. If either target is
        // missing, nothing is added.
        if (firstVisibleWidget != null && (firstVisibleWidget == lastVisibleWidget || isChainPacked)) {
            ConstraintAnchor firstAnchor = first.P[offset];
            ConstraintAnchor lastAnchor = last.P[offset+1];
            SolverVariable begin = firstAnchor.f != null ? firstAnchor.f.i : null;
            SolverVariable end = lastAnchor.f != null ? lastAnchor.f.i : null;
            ConstraintAnchor firstVisibleAnchor = firstVisibleWidget.P[offset];
            ConstraintAnchor lastVisibleAnchor = lastVisibleWidget.P[offset+1];
            if (!(begin == null || end == null)) {
                float percent = orientation == 0 ? head.h0 : head.i0;
                system.addCentering(firstVisibleAnchor.i, begin, firstVisibleAnchor.f(), percent, end, lastVisibleAnchor.i, lastVisibleAnchor.f(), 7);
            }
        } else if (isChainSpread && firstVisibleWidget != null) {
            int matchConstraintsCount = chain.matchConstraintsCount;
            // True only when every widget in the chain is match-constraint (the counts are equal
            // and above zero). This raises the centering strength from 5 to 8.
            boolean applyFixedEquality = matchConstraintsCount > 0 && chain.widgetsCount == matchConstraintsCount;
            ConstraintWidget analyse = firstVisibleWidget;
            ConstraintWidget previous = analyse;
            // The walk follows E0[orientation] and skips widgets whose T() is 8. previous only
            // moves to widgets whose T() is not 8, so a skipped widget never becomes the neighbour
            // whose far anchor is used.
            while (analyse != null) {
                ConstraintWidget next = analyse.E0[orientation];
                while (next != null && next.T() == 8) {
                    next = next.E0[orientation];
                }
                if (next != null || analyse == lastVisibleWidget) {
                    ConstraintAnchor beginAnchor = analyse.P[offset];
                    SolverVariable begin = beginAnchor.i;
                    SolverVariable beginTarget = beginAnchor.f != null ? beginAnchor.f.i : null;
                    // Past the first visible widget, the begin is measured from the previous
                    // widget's far anchor. For the first visible widget it is measured from the
                    // target of the chain's first widget, so hidden leading widgets are spanned.
                    if (previous != analyse) {
                        beginTarget = previous.P[offset+1].i;
                    } else if (analyse == firstVisibleWidget && previous == analyse) {
                        ConstraintAnchor[] anchors = first.P;
                        beginTarget = anchors[offset].f != null ? anchors[offset].f.i : null;
                    }
                    int stratMargin = beginAnchor.f();
                    int bottomMargin = analyse.P[offset+1].f();
                    ConstraintAnchor beginNextAnchor;
                    SolverVariable beginNext;
                    SolverVariable end;
                    if (next != null) {
                        beginNextAnchor = next.P[offset];
                        beginNext = beginNextAnchor.i;
                        end = analyse.P[offset+1].i;
                    } else {
                        // For the last visible widget, the far side falls back to the target of
                        // last's far anchor.
                        beginNextAnchor = last.P[offset+1].f;
                        beginNext = beginNextAnchor != null ? beginNextAnchor.i : null;
                        end = analyse.P[offset+1].i;
                    }
                    if (beginNextAnchor != null) {
                        bottomMargin += beginNextAnchor.f();
                    }
                    if (previous != null) {
                        stratMargin += previous.P[offset+1].f();
                    }
                    // Centering at ratio 0.5 needs all four variables. At the chain's ends, only
                    // the widget's own margin is used instead of the summed margins of both
                    // neighbours.
                    if (!(begin == null || beginTarget == null || beginNext == null || end == null)) {
                        if (analyse == firstVisibleWidget) {
                            stratMargin = firstVisibleWidget.P[offset].f();
                        }
                        int topMargin = stratMargin;
                        int endMargin = bottomMargin;
                        if (analyse == lastVisibleWidget) {
                            endMargin = lastVisibleWidget.P[offset+1].f();
                        }
                        system.addCentering(begin, beginTarget, topMargin, 0.5f, beginNext, end, endMargin, applyFixedEquality ? 8 : 5);
                    }
                }
                if (analyse.T() != 8) {
                    previous = analyse;
                }
                analyse = next;
            }
        } else if (isChainSpreadInside && firstVisibleWidget != null) {
            int matchConstraintsCount = chain.matchConstraintsCount;
            boolean applyFixedEquality = matchConstraintsCount > 0 && chain.widgetsCount == matchConstraintsCount;
            ConstraintWidget analyse = firstVisibleWidget;
            ConstraintWidget previous = analyse;
            while (analyse != null) {
                ConstraintWidget next = analyse.E0[orientation];
                while (next != null && next.T() == 8) {
                    next = next.E0[orientation];
                }
                // Only inner visible widgets get a centering row here. When the next widget is the
                // last visible one, next is cleared, so the far side uses this widget's own far
                // anchor and lastVisibleWidget's P[offset].
                if (analyse != firstVisibleWidget && analyse != lastVisibleWidget && next != null) {
                    if (next == lastVisibleWidget) {
                        next = null;
                    }
                    ConstraintAnchor beginAnchor = analyse.P[offset];
                    SolverVariable begin = beginAnchor.i;
                    SolverVariable beginTarget = beginAnchor.f != null ? beginAnchor.f.i : null;
                    SolverVariable previousEnd = previous.P[offset+1].i;
                    int stratMargin = beginAnchor.f();
                    int bottomMargin = analyse.P[offset+1].f();
                    ConstraintAnchor beginNextAnchor;
                    SolverVariable beginNext;
                    SolverVariable beginNextTarget;
                    if (next != null) {
                        beginNextAnchor = next.P[offset];
                        beginNext = beginNextAnchor.i;
                        beginNextTarget = beginNextAnchor.f != null ? beginNextAnchor.f.i : null;
                    } else {
                        beginNextAnchor = lastVisibleWidget.P[offset];
                        beginNext = beginNextAnchor != null ? beginNextAnchor.i : null;
                        beginNextTarget = analyse.P[offset+1].i;
                    }
                    if (beginNextAnchor != null) {
                        bottomMargin += beginNextAnchor.f();
                    }
                    if (previous != null) {
                        stratMargin += previous.P[offset+1].f();
                    }
                    // Strength 4, or 8 when every widget is match-constraint.
                    int endStrength = applyFixedEquality ? 8 : 4;
                    if (!(begin == null || previousEnd == null || beginNext == null || beginNextTarget == null)) {
                        system.addCentering(begin, previousEnd, stratMargin, 0.5f, beginNext, beginNextTarget, bottomMargin, endStrength);
                    }
                }
                // When the current widget's T() is 8, analyse is set back to previous, so previous
                // keeps pointing at the last widget whose T() is not 8.
                if (analyse.T() == 8) {
                    analyse = previous;
                }
                previous = analyse;
                analyse = next;
            }
            // The outer ends are set after the walk. With two or more visible widgets, each end is
            // kept at or past its real target with its margin at strength 5. A single visible
            // widget is instead centered at 0.5 between both targets.
            ConstraintAnchor firstVisibleAnchor = firstVisibleWidget.P[offset];
            ConstraintAnchor realFirst = first.P[offset].f;
            ConstraintAnchor lastVisibleAnchor = lastVisibleWidget.P[offset+1];
            ConstraintAnchor realLast = last.P[offset+1].f;
            if (realFirst != null) {
                if (firstVisibleWidget != lastVisibleWidget) {
                    system.addGreaterThan(firstVisibleAnchor.i, realFirst.i, firstVisibleAnchor.f(), 5);
                } else if (realLast != null) {
                    system.addCentering(firstVisibleAnchor.i, realFirst.i, firstVisibleAnchor.f(), 0.5f, lastVisibleAnchor.i, realLast.i, lastVisibleAnchor.f(), 5);
                }
            }
            if (realLast != null && firstVisibleWidget != lastVisibleWidget) {
                system.addGreaterThan(lastVisibleAnchor.i, realLast.i, -lastVisibleAnchor.f(), 5);
            }
        }
        // For styles 0 and 1 with at least two distinct visible widgets, the whole span is
        // centered at 0.5 and strength 5. When last differs from the last visible widget, the end
        // is taken from last's target, so trailing widgets are covered.
        if ((isChainSpread || isChainSpreadInside) && firstVisibleWidget != null && firstVisibleWidget != lastVisibleWidget) {
            ConstraintAnchor firstAnchor = firstVisibleWidget.P[offset];
            ConstraintAnchor lastAnchor = lastVisibleWidget.P[offset+1];
            SolverVariable begin = firstAnchor.f != null ? firstAnchor.f.i : null;
            SolverVariable end = lastAnchor.f != null ? lastAnchor.f.i : null;
            if (last != lastVisibleWidget) {
                end = last.P[offset+1].f != null ? last.P[offset+1].f.i : null;
            }
            if (firstVisibleWidget == lastVisibleWidget) {
                firstAnchor = firstVisibleWidget.P[offset];
                lastAnchor = firstVisibleWidget.P[offset+1];
            }
            if (!(begin == null || end == null)) {
                int topMargin = firstAnchor.f();
                int endMargin = (lastVisibleWidget != null ? lastVisibleWidget : last).P[offset + 1].f();
                system.addCentering(firstAnchor.i, begin, topMargin, 0.5f, end, lastAnchor.i, endMargin, 5);
            }
        }
    }

    /**
     * Orientation 0 selects the horizontal chains; any other value selects the vertical ones. Only
     * the first count entries of the array are read.
     */
    public static void applyChainsAlongAxis(ConstraintContainer main, LinearSystem2 system,
                                            ArrayList<ConstraintWidget> widgets, int orientation) {
        int count;
        WidgetChain[] chains;
        int offset;
        if (orientation == 0) {
            count = main.horizontalChainsSize;
            chains = main.horizontalChains;
            offset = 0;
        } else {
            count = main.verticalChainsSize;
            offset = 2;
            chains = main.verticalChains;
        }
        for (int i = 0; i < count; i++) {
            WidgetChain chain = chains[i];
            // Called for every chain, even one the widget filter then skips.
            chain.ensureComputed();
            // A null list applies all chains. Otherwise, only chains whose first widget is in the
            // list are applied.
            if (widgets == null || (widgets != null && widgets.contains(chain.first))) {
                applyChainConstraints(main, system, orientation, offset, chain);
            }
        }
    }
}
