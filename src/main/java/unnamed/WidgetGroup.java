package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Define a Widget Group
 */
@SuppressWarnings("WeakerAccess")
public class WidgetGroup {
    /**
     * The list of widgets that are contained in the group
     */
    public ArrayList<ConstraintWidget> widgets = new ArrayList<>();

    /**
     * An unique id
     */
    public int id = -1;

    /**
     * The orientation of the group
     */
    public int orientation = 0;

    /**
     * Horizontal orientation
     */
    final static int HORIZONTAL = 0;

    /**
     * Vertical orientation
     */
    final static int VERTICAL = 1;

    /**
     * Both orientation (on both an horizontal and vertical chain, meaning
     * the group has no specific orientation)
     */
    final static int BOTH = 2;

    /**
     * Will be incremented on every new widget group -- used to
     * set the unique id
     */
    public static int idCounter = 0;

    /**
     * The list of measures to apply
     */
    public ArrayList<MeasureEntry> measures = null;

    /**
     * Which widget group are we merged into, if any
     */
    public int mergedId = -1;

    /**
     * Constructor
     *
     * @param orientation the orientation of the group
     */
    public WidgetGroup(int orientation) {
        // Ids come from a static counter shared by every group, so each new group gets the next
        // number and no id is handed out twice.
        this.id = idCounter++;
        this.orientation = orientation;
    }

    /**
     * Add a widget to the group
     *
     * @param widget the widget we add
     * @return true if we were able to add the widget, false otherwise
     */
    public boolean addWidget(ConstraintWidget widget) {
        // Duplicates are refused, so merging a widget into a group that already holds it changes
        // nothing.
        if (widgets.contains(widget)) {
            return false;
        }
        widgets.add(widget);
        return true;
    }

    /**
     * Resolve the group, from its orientation
     *
     * @param groups the list of groups we know of
     */
    public void resolve(ArrayList<WidgetGroup> groups) {
        // A group whose mergedId is set copies its widgets into the group with that id. A group
        // with no widgets removes itself from groups.
        int widgetsCount = widgets.size();
        if (mergedId != -1 && widgetsCount > 0) {
            for (int i = 0; i < groups.size(); i++) {
                WidgetGroup groupTest = groups.get(i);
                if (mergedId == groupTest.id) {
                    mergeWith(orientation, groupTest);
                }
            }
        }
        if (widgetsCount == 0) {
            groups.remove(this);
        }
    }

    /**
     * Debug
     */
    public void setDebug(boolean flag) {
    }

    /**
     * @return the id of the group
     */
    public int getId() {
        return id;
    }

    /**
     * Return the orientation of the chain
     *
     * @return the chain orientation, either horizontal, vertical or both
     */
    public int getOrientation() {
        return orientation;
    }

    /**
     * Internal use: return the orientation name, for debug
     *
     * @return orientation name
     */
    public final String getOrientationName() {
        // These values match HORIZONTAL, VERTICAL and BOTH.
        if (orientation == 0) return "Horizontal";
        if (orientation == 1) return "Vertical";
        if (orientation == 2) return "Both";
        return "Unknown";
    }

    /**
     * Measure the chains and do some internal bookkeeping.
     *
     * @param system    the linear solver from which we create new constraints
     * @param dimension which direction do we measure
     * @return the computed dimension
     */
    public int measure(LinearSystem2 system, int dimension
    ) {
        int size = widgets.size();
        if (size == 0) return 0;
        return measureWidgets(system, widgets, dimension);
    }

    /**
     * Measure a list of widgets
     *
     * @param system - the linear solver we generate new constraints from
     * @param widgets - the list of widgets to measure
     * @param dimension - which direction do we measure
     * @return the computed dimension
     */
    public final int measureWidgets(LinearSystem2 system, ArrayList<ConstraintWidget> widgets, int dimension) {
        // Callers must pass a non-empty list, and measure returns 0 first when it is empty. The
        // first widget's L() is cast to ConstraintContainer and used as the container for the
        // whole list.
        ConstraintWidget first = widgets.get(0);
        ConstraintContainer constraintContainer = (ConstraintContainer) first.L();

        // Resetting first keeps variables and constraints from an earlier measurement out of this
        // solve.
        system.reset();
        constraintContainer.g(system, false);
        for (int i = 0; i < widgets.size(); i++) {
            ConstraintWidget widget = (ConstraintWidget) widgets.get(i);
            widget.g(system, false);
        }

        // Chains are applied only along the axis being measured, and only when the container has
        // chains on that axis.
        if (dimension == 0 && constraintContainer.horizontalChainsSize > 0) {
            ChainConstraints.applyChainsAlongAxis(constraintContainer, system, widgets, 0);
        }
        if (dimension == 1 && constraintContainer.verticalChainsSize > 0) {
            ChainConstraints.applyChainsAlongAxis(constraintContainer, system, widgets, 1);
        }

        // A solver exception is printed and swallowed, and the values below are read from whatever
        // state the system was left in.
        try {
            system.minimize();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each call replaces the measures list.
        measures = new ArrayList<>();
        for (int k = 0; k < widgets.size(); k++) {
            ConstraintWidget widget = (ConstraintWidget) widgets.get(k);
            MeasureEntry measureEntry = new MeasureEntry(widget, system, dimension);
            measures.add(measureEntry);
        }

        int size;
        // The size is the difference between the container's two variables for the axis, for
        // example min 10 and max 250 give 240. The system is reset after reading so the next
        // measurement starts empty.
        if (dimension == HORIZONTAL) {
            int min = system.getVariableValue(constraintContainer.H);
            int max = system.getVariableValue(constraintContainer.J);
            system.reset();
            size = max - min;
        } else {
            int min = system.getVariableValue(constraintContainer.I);
            int max = system.getVariableValue(constraintContainer.K);
            system.reset();
            size = max - min;
        }
        return size;
    }

    /**
     * Merge this widget group with the group passed in parameter.
     * We copy the widgets to the target, and update their parent chain id
     * depending on the orientation.
     *
     * @param orientation the orientation (vertical or horizontal) in which we are merging the groups
     * @param group       the target group
     */
    public void mergeWith(int orientation, WidgetGroup group) {
        // Widgets are copied to the target but stay in this group. HORIZONTAL updates H0, and any
        // other orientation, VERTICAL or BOTH, updates I0.
        for (ConstraintWidget widget : widgets) {
            group.addWidget(widget);
            if (orientation == HORIZONTAL) {
                widget.H0 = group.getId();
            } else {
                widget.I0 = group.getId();
            }
        }
        mergedId = group.id;
    }

    /**
     * Set its orientation
     *
     * @param orientation either {@link #HORIZONTAL}, {@link #VERTICAL} or {@link #BOTH}
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public class MeasureEntry {
        public MeasureEntry(ConstraintWidget widget, LinearSystem2 system, int dimension) {
            new WeakReference<>(widget);
            system.getVariableValue(widget.H);
            system.getVariableValue(widget.I);
            system.getVariableValue(widget.J);
            system.getVariableValue(widget.K);
            system.getVariableValue(widget.L);
        }
    }

    @Override
    public String toString() {
        String result = getOrientationName() + " [" + id + "] <";
        Iterator<ConstraintWidget> iterator = widgets.iterator();
        while (iterator.hasNext()) {
            result += " " + (iterator.next()).u();
        }
        result += " >";
        return result;
    }
}
