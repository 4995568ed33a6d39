/*
 * Solves one constraint widget's vertical axis as nodes in a dependency graph: a start node, an
 * end node, a height node (dimension) and a centerAnchor typed BASELINE. apply() decides how the
 * height becomes known, either directly from the widget, from the parent or from widget.d, and
 * wires each node to its targets with fixed or scaled offsets. It also sets dimensionBehaviour
 * and, for two-sided links, resolution, both of which update() reads. update() turns resolved
 * targets into a height and positions, applyToWidget() writes the start back through a1, and
 * clear() and reset() wipe node state.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

public class VerticalRun extends ConstraintAnchorTarget {
    /**
     * Placed at widget.q() from start wherever apply() links it; when that offset is not yet
     * known, it is scaled by chainRun.
     */
    public ConstraintAnchor2 centerAnchor;
    /**
     * Stays null unless apply() finds widget.X() true while the height is unresolved. It then
     * serves as the scale node for centerAnchor's offset from start.
     */
    public WidgetDimensionNode chainRun = null;
    public VerticalRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
        this.centerAnchor = new ConstraintAnchor2(this);
        this.start.type = ConstraintAnchor2.Type.TOP;
        this.end.type = ConstraintAnchor2.Type.BOTTOM;
        this.centerAnchor.type = ConstraintAnchor2.Type.BASELINE;
        this.groupIndex = 1;
    }
    @Override
    public void update(ConstraintLayoutSystem constraintLayoutSystem) {
        // A CENTER run is handled entirely by updateRunCenter with widget.I and widget.K and
        // returns at once. START, END and any other value go on to the height and position logic
        // below.
        switch (this.resolution) {
            case START:
                updateRunStart(constraintLayoutSystem);
                break;
            case END:
                updateRunEnd(constraintLayoutSystem);
                break;
            case CENTER:
                updateRunCenter(constraintLayoutSystem, this.widget.I, this.widget.K, 1);
                return;
        }
        if (this.dimension.readyToSolve && !this.dimension.resolved && this.dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            int i = this.widget.o;
            // With widget.o at 2, the height is the parent's resolved vertical dimension times
            // widget.v, rounded half up: a parent of 801 with v of 0.5 gives (int)(400.5 + 0.5) =
            // 401. Nothing happens until the parent's value is resolved.
            if (i == 2) {
                ConstraintWidget parent = this.widget.L();
                if (parent != null) {
                    ConstraintAnchor2 parentDimension = parent.e.dimension;
                    if (parentDimension.resolved) {
                        this.dimension.resolve((int) ((parentDimension.value * this.widget.v) + 0.5f));
                    }
                }
            } else if (i == 3 && this.widget.d.dimension.resolved) {
                int x = this.widget.x();
                // Any other x() leaves size at 0, so the height resolves to 0.
                int size = 0;
                if (x != -1) {
                    if (x != 0) {
                        if (x == 1) {
                            size = (int) ((this.widget.d.dimension.value / this.widget.w()) + 0.5f);
                        }
                    } else {
                        size = (int) ((this.widget.d.dimension.value * this.widget.w()) + 0.5f);
                    }
                } else {
                    size = (int) ((this.widget.d.dimension.value / this.widget.w()) + 0.5f);
                }
                this.dimension.resolve(size);
            }
        }
        if (this.start.readyToSolve && this.end.readyToSolve) {
            // Positions are worked out only once both ends are ready. When all three nodes already
            // hold values there is nothing left to do.
            if (this.start.resolved && this.end.resolved && this.dimension.resolved) {
                return;
            }
            // With widget.n at 0 and e0() false, the height fills the gap. Targets at 100 and 500
            // with margins 8 and -8 give start 108, end 492 and height 384.
            if (!this.dimension.resolved && this.dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && this.widget.n == 0 && !this.widget.e0()) {
                ConstraintAnchor2 startTarget = this.start.targets.get(0);
                ConstraintAnchor2 endTarget = this.end.targets.get(0);
                int startPosition = startTarget.value + this.start.margin;
                int endPosition = endTarget.value + this.end.margin;
                this.start.resolve(startPosition);
                this.end.resolve(endPosition);
                this.dimension.resolve(endPosition - startPosition);
                return;
            }
            // In chainMode 1 the height is the smaller of the gap and dimension.index: a gap of
            // 384 with index 300 gives 300, and with index 500 gives 384. The run then falls
            // through to place start and end.
            if (!this.dimension.resolved && this.dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && this.chainMode == 1 && this.start.targets.size() > 0 && this.end.targets.size() > 0) {
                ConstraintAnchor2 startTarget = this.start.targets.get(0);
                ConstraintAnchor2 endTarget = this.end.targets.get(0);
                int startPosition = startTarget.value + this.start.margin;
                int available = endTarget.value + this.end.margin - startPosition;
                WidgetDimensionNode widgetDimensionNode = this.dimension;
                int index = widgetDimensionNode.index;
                if (available < index) {
                    widgetDimensionNode.resolve(available);
                } else {
                    widgetDimensionNode.resolve(index);
                }
            }
            // Start and end cannot be placed until the height is known.
            if (!this.dimension.resolved) {
                return;
            }
            if (this.start.targets.size() > 0 && this.end.targets.size() > 0) {
                ConstraintAnchor2 startTarget = this.start.targets.get(0);
                ConstraintAnchor2 endTarget = this.end.targets.get(0);
                int startPosition = startTarget.value + this.start.margin;
                int endPosition = endTarget.value + this.end.margin;
                float bias = this.widget.P();
                // Both sides attached to the same node: center on it
                if (startTarget == endTarget) {
                    // Margins are dropped in this case, so both positions equal the shared
                    // target's value.
                    startPosition = startTarget.value;
                    endPosition = endTarget.value;
                    bias = 0.5f;
                }
                // The free space is split by the bias. From 108 to 492 with height 300, remaining
                // is 84; bias 0.5 gives start (int)(108.5 + 42) = 150 and end 450.
                int remaining = endPosition - startPosition - this.dimension.value;
                this.start.resolve((int) (startPosition + 0.5f + remaining * bias));
                this.end.resolve(this.start.value + this.dimension.value);
            }
        }
    }
    @Override
    public void apply() {
        ConstraintWidget constraintWidget = this.widget;
        // When widget.a_4 is set, the height is taken from widget.y() before anything else, so the
        // resolved branch below applies.
        if (constraintWidget.a_4) {
            this.dimension.resolve(constraintWidget.y());
        }
        if (!this.dimension.resolved) {
            // Only an unresolved height reads the behaviour from widget.R(); a resolved one keeps
            // whatever dimensionBehaviour already held.
            this.dimensionBehaviour = this.widget.R();
            if (this.widget.X()) {
                this.chainRun = new BaselineDimensionNode(this);
            }
            if (this.dimensionBehaviour != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                if (this.dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
                    ConstraintWidget parent = this.widget.L();
                    if (parent != null && parent.R() == ConstraintWidget.DimensionBehaviour.FIXED) {
                        // MATCH_PARENT inside a FIXED parent: the height is parent.y() minus I.f()
                        // and K.f(), e.g. 600 - 16 - 24 = 560. Start and end follow the parent's
                        // start and end by those same values.
                        int size = parent.y() - this.widget.I.f() - this.widget.K.f();
                        addTarget(this.start, parent.e.start, this.widget.I.f());
                        addTarget(this.end, parent.e.end, -this.widget.K.f());
                        this.dimension.resolve(size);
                        return;
                    }
                }
                if (this.dimensionBehaviour == ConstraintWidget.DimensionBehaviour.FIXED) {
                    this.dimension.resolve(this.widget.y());
                }
            }
        } else if (this.dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            ConstraintWidget parent = this.widget.L();
            if (parent != null && parent.R() == ConstraintWidget.DimensionBehaviour.FIXED) {
                addTarget(this.start, parent.e.start, this.widget.I.f());
                addTarget(this.end, parent.e.end, -this.widget.K.f());
                return;
            }
        }
        // When widget.a_4 is set and the height is known, the widget.P entries are tried in a
        // fixed order: 2 and 3 together, 2 alone, 3 alone, 4, then the parent fallback. The first
        // match wires fixed offsets and returns. A resolved height without a_4 falls through to
        // the scaled wiring further down.
        boolean resolved = this.dimension.resolved;
        if (resolved) {
            ConstraintWidget widget = this.widget;
            if (widget.a_4) {
                ConstraintAnchor[] anchors = widget.P;
                if (anchors[2].f != null && anchors[3].f != null) {
                    // If e0() holds, only the margins are stored and no targets are linked;
                    // otherwise both ends get targets and are marked delegateToRun.
                    if (widget.e0()) {
                        this.start.margin = this.widget.P[2].f();
                        this.end.margin = -this.widget.P[3].f();
                    } else {
                        ConstraintAnchor2 startTarget = getTarget(this.widget.P[2]);
                        if (startTarget != null) {
                            addTarget(this.start, startTarget, this.widget.P[2].f());
                        }
                        ConstraintAnchor2 endTarget = getTarget(this.widget.P[3]);
                        if (endTarget != null) {
                            addTarget(this.end, endTarget, -this.widget.P[3].f());
                        }
                        this.start.delegateToRun = true;
                        this.end.delegateToRun = true;
                    }
                    if (this.widget.X()) {
                        addTarget(this.centerAnchor, this.start, this.widget.q());
                    }
                    return;
                }
                if (anchors[2].f != null) {
                    ConstraintAnchor2 target = getTarget(anchors[2]);
                    if (target != null) {
                        addTarget(this.start, target, this.widget.P[2].f());
                        // End follows start by the known height.
                        addTarget(this.end, this.start, this.dimension.value);
                        if (this.widget.X()) {
                            addTarget(this.centerAnchor, this.start, this.widget.q());
                            return;
                        }
                    }
                    return;
                }
                if (anchors[3].f != null) {
                    ConstraintAnchor2 target = getTarget(anchors[3]);
                    if (target != null) {
                        addTarget(this.end, target, -this.widget.P[3].f());
                        // Start sits before end by the known height.
                        addTarget(this.start, this.end, -this.dimension.value);
                    }
                    if (this.widget.X()) {
                        addTarget(this.centerAnchor, this.start, this.widget.q());
                    }
                    return;
                }
                if (anchors[4].f != null) {
                    ConstraintAnchor2 target = getTarget(anchors[4]);
                    if (target != null) {
                        // The target from index 4 pins centerAnchor with no offset. Start sits q()
                        // before it, and end follows start by the height.
                        addTarget(this.centerAnchor, target, 0);
                        addTarget(this.start, this.centerAnchor, -this.widget.q());
                        addTarget(this.end, this.start, this.dimension.value);
                    }
                    return;
                }
                // Fallback for a non-helper widget that has a parent and nothing on its CENTER
                // anchor: start is offset from the parent's start by W().
                if (!(widget instanceof HelperWidget) && widget.L() != null && this.widget.p(ConstraintAnchor.Type.CENTER).f == null) {
                    ConstraintAnchor2 parentStart = this.widget.L().e.start;
                    addTarget(this.start, parentStart, this.widget.W());
                    addTarget(this.end, this.start, this.dimension.value);
                    if (this.widget.X()) {
                        addTarget(this.centerAnchor, this.start, this.widget.q());
                        return;
                    }
                }
                return;
            }
        }
        if (!resolved && this.dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            ConstraintWidget widget = this.widget;
            // widget.o values 2 and 3 register the height on the node it is derived from, in both
            // directions, matching the two branches in update(). Each also sets delegateToRun and
            // the start and end dependencies.
            int defaultMode = widget.o;
            if (defaultMode == 2) {
                ConstraintWidget parent = widget.L();
                if (parent != null) {
                    ConstraintAnchor2 parentDimension = parent.e.dimension;
                    this.dimension.targets.add(parentDimension);
                    parentDimension.dependencies.add(this.dimension);
                    this.dimension.delegateToRun = true;
                    this.dimension.dependencies.add(this.start);
                    this.dimension.dependencies.add(this.end);
                }
            } else if (defaultMode == 3 && !widget.e0() && this.widget.n != 3) {
                ConstraintAnchor2 horizontalDimension = this.widget.d.dimension;
                this.dimension.targets.add(horizontalDimension);
                horizontalDimension.dependencies.add(this.dimension);
                this.dimension.delegateToRun = true;
                this.dimension.dependencies.add(this.start);
                this.dimension.dependencies.add(this.end);
            }
        } else {
            // Every other case registers this run on the height node.
            this.dimension.addDependency(this);
        }
        ConstraintWidget widget = this.widget;
        ConstraintAnchor[] anchors = widget.P;
        // From here, offsets that depend on the height or on chainRun are linked with
        // addScaledTarget, so they take effect once that node resolves. A factor of -1 places a
        // node before its reference.
        if (anchors[2].f != null && anchors[3].f != null) {
            if (widget.e0()) {
                this.start.margin = this.widget.P[2].f();
                this.end.margin = -this.widget.P[3].f();
            } else {
                ConstraintAnchor2 startTarget = getTarget(this.widget.P[2]);
                ConstraintAnchor2 endTarget = getTarget(this.widget.P[3]);
                startTarget.addDependency(this);
                endTarget.addDependency(this);
                // With both sides linked and e0() false, this run is registered on both targets
                // and marked CENTER, so update() hands it to updateRunCenter.
                this.resolution = ConstraintAnchorTarget.RunType.CENTER;
            }
            if (this.widget.X()) {
                addScaledTarget(this.centerAnchor, this.start, 1, this.chainRun);
            }
        } else if (anchors[2].f != null) {
            ConstraintAnchor2 target = getTarget(anchors[2]);
            if (target != null) {
                addTarget(this.start, target, this.widget.P[2].f());
                addScaledTarget(this.end, this.start, 1, this.dimension);
                if (this.widget.X()) {
                    addScaledTarget(this.centerAnchor, this.start, 1, this.chainRun);
                }
                // A MATCH_CONSTRAINT height with w() above 0, whose widget.d is also
                // MATCH_CONSTRAINT, is made to depend on widget.d's dimension and is owned by this
                // run.
                if (this.dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && this.widget.w() > 0.0f && this.widget.d.dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    this.widget.d.dimension.dependencies.add(this.dimension);
                    this.dimension.targets.add(this.widget.d.dimension);
                    this.dimension.owner = this;
                }
            }
        } else if (anchors[3].f != null) {
            ConstraintAnchor2 target = getTarget(anchors[3]);
            if (target != null) {
                addTarget(this.end, target, -this.widget.P[3].f());
                addScaledTarget(this.start, this.end, -1, this.dimension);
                if (this.widget.X()) {
                    addScaledTarget(this.centerAnchor, this.start, 1, this.chainRun);
                }
            }
        } else if (anchors[4].f != null) {
            ConstraintAnchor2 target = getTarget(anchors[4]);
            if (target != null) {
                addTarget(this.centerAnchor, target, 0);
                // Start sits before centerAnchor by chainRun's value.
                addScaledTarget(this.start, this.centerAnchor, -1, this.chainRun);
                addScaledTarget(this.end, this.start, 1, this.dimension);
            }
        } else if (!(widget instanceof HelperWidget) && widget.L() != null) {
            ConstraintAnchor2 parentStart = this.widget.L().e.start;
            addTarget(this.start, parentStart, this.widget.W());
            addScaledTarget(this.end, this.start, 1, this.dimension);
            if (this.widget.X()) {
                addScaledTarget(this.centerAnchor, this.start, 1, this.chainRun);
            }
            if (this.dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && this.widget.w() > 0.0f && this.widget.d.dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                this.widget.d.dimension.dependencies.add(this.dimension);
                this.dimension.targets.add(this.widget.d.dimension);
                this.dimension.owner = this;
            }
        }
        // A height with no targets waits on nothing, so it is marked ready to solve at once.
        if (this.dimension.targets.size() == 0) {
            this.dimension.readyToSolve = true;
        }
    }
    @Override
    public void applyToWidget() {
        ConstraintAnchor2 constraintAnchor = this.start;
        // Only the start position is written back, and only once it is resolved; the height is not
        // written here.
        if (constraintAnchor.resolved) {
            this.widget.a1(constraintAnchor.value);
        }
    }
    @Override
    public void clear() {
        // Clears all four nodes and drops the group.
        this.group = null;
        this.start.clear();
        this.end.clear();
        this.centerAnchor.clear();
        this.dimension.clear();
        this.resolved = false;
    }
    @Override
    public boolean supportsWrapComputation() {
        // Returns false only for a MATCH_CONSTRAINT height whose widget.o is not 0.
        if (this.dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            return this.widget.o == 0;
        }
        return true;
    }

    public void reset() {
        // Clears start, end and centerAnchor and marks each of them unresolved. Unlike clear(), it
        // keeps group and only marks the height node unresolved without clearing it.
        this.resolved = false;
        this.start.clear();
        this.start.resolved = false;
        this.end.clear();
        this.end.resolved = false;
        this.centerAnchor.clear();
        this.centerAnchor.resolved = false;
        this.dimension.resolved = false;
    }
    @Override
    public String toString() {
        // Labels the run with widget.u().
        return "VerticalRun " + this.widget.u();
    }
}
