/*
 * Dimension anchor that resolves once to a value and then tells its dependents. GuideWidget
 * targets get the horizontal type, all others vertical.
 */
package unnamed;

public class WidgetDimensionNode extends ConstraintAnchor2 {


    public int index;

    public WidgetDimensionNode(ConstraintAnchorTarget target) {
        super(target);

        if (target instanceof GuideWidget) {
            this.type = Type.HORIZONTAL_DIMENSION;
        } else {
            this.type = Type.VERTICAL_DIMENSION;
        }
    }

    @Override
    public void resolve(int value) {
        // Later calls are ignored, so the first value stays and the dependents are updated only
        // once.
        if (this.resolved) {
            return;
        }
        this.resolved = true;
        this.value = value;
        for (ConstraintLayoutSystem widget : this.dependents) {
            widget.update(widget);
        }
    }
}
