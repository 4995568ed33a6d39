package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

/**
 * Widget that owns a list of child widgets and passes n0 and k0 on to them.
 */
public class WidgetContainer2 extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<ConstraintWidget>();

    /**
     * Add a widget to this container, removing it from its previous container
     *
     * @param widget widget to add
     */
    public void add(ConstraintWidget widget) {
        // The widget is added here before it leaves its previous container.
        children.add(widget);
        if (widget.L() != null) {
            // A non-null L() is expected to be a WidgetContainer2, and the cast throws otherwise.
            WidgetContainer2 container = (WidgetContainer2) widget.L();
            // remove also calls k0 on the widget.
            container.remove(widget);
        }
        widget.Q0(this);
    }

    /**
     * Returns an arraylist of the children of this container
     *
     * @return children of the container
     */
    public ArrayList<ConstraintWidget> getChildren() {
        return children;
    }

    /**
     * Ask all children to layout their own children
     */
    public void layoutChildren() {
        // Guards against a null list, which is skipped as having no children.
        if (children == null) {
            return;
        }
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            // Only child containers recurse; plain widgets are skipped.
            if (widget instanceof WidgetContainer2) {
                ((WidgetContainer2) widget).layoutChildren();
            }
        }
    }

    /**
     * Remove a widget from this container
     *
     * @param widget the widget to remove
     */
    public void remove(ConstraintWidget widget) {
        children.remove(widget);

        widget.k0();
    }

    public void removeAll() {
        children.clear();
    }

    /**
     * Reset the state of this container
     */
    @Override
    public void k0() {
        // Children are dropped before the widget's own state is reset.
        children.clear();
        super.k0();
    }

    /**
     * Applies to this widget and then to every child
     */
    @Override
    public void n0(h4 solver) {
        // Runs on this widget first, then on each child in list order.
        super.n0(solver);
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            widget.n0(solver);
        }
    }
}
