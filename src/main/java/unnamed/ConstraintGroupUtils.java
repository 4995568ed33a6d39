/*
 * Splits a constraint container's children into groups of widgets linked through their anchors,
 * one pass per orientation, and uses those groups to give a WRAP_CONTENT container a fixed size.
 * applyWrapOptimization drives the work: it screens the children, sorts guidelines, helpers and
 * unanchored widgets into lists, then seeds groups through getOrCreateGroup for orientation 0 and
 * then 1. getOrCreateGroup stores each widget's group id in H0 or I0 and hands the shared group
 * list on through the widget's anchors, so that list and those ids are the state every step reads
 * and changes. findGroup then finds groups by id for the final merge and sizing.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.ArrayList;
import java.util.Iterator;

public class ConstraintGroupUtils {

    /**
     * 按水平或垂直方向查询，给定的小部件是否已有一个小部件组。
     * 如果找不到，将根据其类型（小部件或引导线）创建一个新的小部件组，
     * 并递归地向其所有锚添加新的小部件组，以便形成所有连接的小部件的组。
     *
     * @return The WidgetGroup which was found or created
     */
    public static WidgetGroup getOrCreateGroup(
            ConstraintWidget widget,
            int orientation,
            ArrayList<WidgetGroup> constraintWidgetGroups,
            WidgetGroup group
    ) {
        // Orientation 0 reads H0 and any other value reads I0; -1 means the widget has no group
        // yet in that orientation.
        int groupId = (orientation == 0) ? widget.H0 : widget.I0;
        // A group id that differs from the passed group, or no group passed, leads to a search of
        // the list; an id equal to the passed group's returns that group at once.
        if (groupId != -1 && (group == null || groupId != group.id)) {
            // 如果控件有自己的id并且与当前的group不同，那么这就是一个检查，则我们需要检查控件是否已经有一个组。
            int tmp = 0;
            // If no listed group has the id, group stays as passed, possibly null, and the code
            // below decides.
            while (tmp < constraintWidgetGroups.size()) {
                WidgetGroup widgetGroup = constraintWidgetGroups.get(tmp);
                if (widgetGroup.getId() == groupId) {
                    // Example: a widget already in group 3 is reached while spreading group 5;
                    // group 5's members move into 3, group 5 leaves the list, and the walk goes on
                    // with group 3.
                    if (group != null) {
                        // 我们找到了组，但还有另一个组完成，需要合并组。
                        group.moveTo(orientation, widgetGroup);
                        constraintWidgetGroups.remove(group);
                    }
                    group = widgetGroup;
                    break;
                } else {
                    tmp++;
                }
            }
        } else if (groupId != -1) {
            return group;
        }
        if (group == null) {
            // A helper whose f1 gives an id reuses the first listed group with that id; otherwise
            // a new group of this orientation is made.
            if (widget instanceof HelperWidget) {
                int helperGroupId = ((HelperWidget) widget).f1(orientation);
                if (helperGroupId != -1) {
                    for (int i = 0; i < constraintWidgetGroups.size() && group == null; i++) {
                        WidgetGroup helperSet = constraintWidgetGroups.get(i);
                        if (helperSet.getId() == helperGroupId) {
                            group = helperSet;
                        }
                    }
                }

            }
            if (group == null) {
                // 我们确实没有任何一方的小集团。
                group = new WidgetGroup(orientation);
            }
            // The group chosen in this branch is appended to the shared list.
            constraintWidgetGroups.add(group);
        }
        // The anchors are walked only when add returns true; a false result ends the walk at this
        // widget.
        if (group.add(widget)) {
            if (widget instanceof Guideline) {
                Guideline guideline = (Guideline) widget;
                // Guideline anchors are walked in the opposite orientation to the guideline's own:
                // 0 gives 1, any other value gives 0.
                guideline.getAnchor().c((guideline.getOrientation() == 0) ? 1 : 0, constraintWidgetGroups, group);
            }
            if (orientation == 0) {
                // The id is stored before the anchors are walked, so any later call for this
                // widget with the same group returns at the early check.
                widget.H0 = group.getId();
                // Orientation 0 walks H and J, the anchors applyWrapOptimization names left and
                // right.
                widget.H.c(orientation, constraintWidgetGroups, group);
                widget.J.c(orientation, constraintWidgetGroups, group);
            } else {
                // Orientation 1 walks I, L and K, named top, baseline and bottom in
                // applyWrapOptimization.
                widget.I0 = group.getId();
                widget.I.c(orientation, constraintWidgetGroups, group);
                widget.L.c(orientation, constraintWidgetGroups, group);
                widget.K.c(orientation, constraintWidgetGroups, group);
            }
            widget.O.c(orientation, constraintWidgetGroups, group);
        }
        return group;
    }

    /**
     * Linear scan that returns the first group whose id field equals groupId, or null when none
     * does, an empty list included.
     */
    public static WidgetGroup findGroup(ArrayList<WidgetGroup> groups, int groupId) {
        int size = groups.size();
        for (int i = 0; i < size; i++) {
            WidgetGroup group = groups.get(i);
            if (groupId == group.id) {
                return group;
            }
        }
        return null;
    }

    /**
     * 此操作将用于首先查找小部件组，
     * 它们的所有锚都链接在一起，然后用于检测这些组是否不固定（即您需要度量（wrap_content）
     * 其中一些小部件至少一个方向的组）。
     *
     * @param container The ConstraintWidgetContainer being measured
     * @param measurer  The object providing the measure() callback
     */
    public static boolean applyWrapOptimization(ConstraintWidgetContainer container, BasicMeasure.Measurer measurer) {
        ArrayList<ConstraintWidget> children = container.e1();
        int count = children.size();

        //我们首先检测是否所有小部件的大小都是动态的（即依赖于任何其他的，例如维护更新之间的比例）。在这种情况下，我们必须跳过。
        for (int i = 0; i < count; i++) {
            // Any child for which hasDynamicDimension is false, or any Flow child, ends the method
            // with false before any group is built.
            ConstraintWidget widget = children.get(i);
            ConstraintWidget.DimensionBehaviour widthBehavior = widget.B();
            ConstraintWidget.DimensionBehaviour heightBehavior = widget.R();
            if (!hasDynamicDimension(
                    container.B(), com.dorbetra.mediaplayer.R(),
                    widthBehavior, heightBehavior)
            ) {
                return false;
            }
            if (widget instanceof Flow) {
                return false;
            }
        }

        // count the number of optimized wrap
        if (container.P0 != null) {
            container.P0.A++;
        }

        // Each list stays null until a matching child appears, so every use below is null-guarded.
        ArrayList<Guideline> horizontalGuidelines = null;
        ArrayList<HelperWidget> horizontalBarrierWidgets = null;
        ArrayList<Guideline> verticalGuidelines = null;
        ArrayList<HelperWidget> verticalBarrierWidgets = null;
        ArrayList<ConstraintWidget> horizontalAnchorWidgets = null;
        ArrayList<ConstraintWidget> verticalAnchorWidgets = null;

        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            ConstraintWidget.DimensionBehaviour widthBehavior = widget.B();
            ConstraintWidget.DimensionBehaviour heightBehavior = widget.R();

            boolean isGuideline = widget instanceof Guideline;
            boolean isHelperWidget = widget instanceof HelperWidget;
            boolean isBarrier = widget instanceof Barrier;
            ConstraintAnchor leftAnchor = widget.H;
            ConstraintAnchor rightAnchor = widget.J;
            ConstraintAnchor topAnchor = widget.I;
            ConstraintAnchor bottomAnchor = widget.K;
            ConstraintAnchor baselineAnchor = widget.L;

            // 首先测量小部件，这样我们就有了它们的大小。
            if (!hasDynamicDimension(
                    container.B(), com.dorbetra.mediaplayer.R(),
                    widthBehavior, heightBehavior)
            ) {
                ConstraintWidgetContainer.F1(
                        widget,
                        measurer,
                        container.e1,
                        BasicMeasure.Measure.k
                );
            }

            if (isGuideline) {
                Guideline guideline = (Guideline) widget;
                // Orientation 0 guidelines go to the horizontal list and 1 to the vertical; any
                // other value goes to neither.
                if (guideline.getOrientation() == 0) {
                    if (horizontalGuidelines == null) {
                        horizontalGuidelines = new ArrayList<>();
                    }
                    horizontalGuidelines.add(guideline);
                }
                if (guideline.getOrientation() == 1) {
                    if (verticalGuidelines == null) {
                        verticalGuidelines = new ArrayList<>();
                    }
                    verticalGuidelines.add(guideline);
                }
            }

            if (isHelperWidget) {
                if (widget instanceof Barrier) {
                    Barrier barrierWidget = (Barrier) widget;
                    // Barriers are split by k1 being 0 or 1; other helpers go into both lists so
                    // they are seeded in each orientation.
                    if (barrierWidget.k1() == 0) {
                        if (horizontalBarrierWidgets == null) {
                            horizontalBarrierWidgets = new ArrayList<>();
                        }
                        horizontalBarrierWidgets.add(barrierWidget);
                    }
                    if (barrierWidget.k1() == 1) {
                        if (verticalBarrierWidgets == null) {
                            verticalBarrierWidgets = new ArrayList<>();
                        }
                        verticalBarrierWidgets.add(barrierWidget);
                    }
                } else {
                    HelperWidget helperWidget = (HelperWidget) widget;
                    if (horizontalBarrierWidgets == null) {
                        horizontalBarrierWidgets = new ArrayList<>();
                    }
                    horizontalBarrierWidgets.add(helperWidget);
                    if (verticalBarrierWidgets == null) {
                        verticalBarrierWidgets = new ArrayList<>();
                    }
                    verticalBarrierWidgets.add(helperWidget);
                }
            }

            // A child whose H and J anchors both have a null f, guidelines and barriers aside, is
            // queued to seed a horizontal group; the vertical test also needs the baseline
            // anchor's f to be null.
            if (leftAnchor.f == null
                    && rightAnchor.f == null
                    && !isGuideline
                    && !isBarrier
            ) {
                if (horizontalAnchorWidgets == null) {
                    horizontalAnchorWidgets = new ArrayList<>();
                }
                horizontalAnchorWidgets.add(widget);
            }
            if (topAnchor.f == null
                    && bottomAnchor.f == null
                    && baselineAnchor.f == null
                    && !isGuideline
                    && !isBarrier
            ) {
                if (verticalAnchorWidgets == null) {
                    verticalAnchorWidgets = new ArrayList<>();
                }
                verticalAnchorWidgets.add(widget);
            }
        }
        // Seeding order matters: guidelines and helpers first, then widgets reached from container
        // anchors, then unanchored widgets, so a later call for a widget that already has an id
        // finds its group instead of making a new one.
        ArrayList<WidgetGroup> constraintWidgetGroups = new ArrayList<>();

        // 首先处理参考线：它们像小部件一样行动，并且属于组。
        if (verticalGuidelines != null) {
            // Vertical guidelines seed orientation 0 groups; horizontal ones seed orientation 1
            // further down.
            for (Guideline widgets : verticalGuidelines) {
                getOrCreateGroup(widgets, 0, constraintWidgetGroups, null);
            }
        }

        if (horizontalBarrierWidgets != null) {
            for (HelperWidget widgets : horizontalBarrierWidgets) {
                WidgetGroup widgetGroup = getOrCreateGroup(widgets, 0, constraintWidgetGroups, null);
                // Once the helper's group exists, e1 gets the list, orientation and group, and
                // cleanup then runs on that group with the list.
                widgets.e1(
                        constraintWidgetGroups,
                        0,
                        widgetGroup
                );
                widgetGroup.cleanup(constraintWidgetGroups);
            }
        }

        // Each container anchor's collection from d() is walked and the d of every entry seeds a
        // group; CENTER is walked in both passes.
        ConstraintAnchor left = container.p(ConstraintAnchor.Type.LEFT);
        if (left.d() != null) {
            Iterator<ConstraintAnchor> iter = left.d().iterator();
            while (iter.hasNext()) {
                ConstraintAnchor target = iter.next();
                getOrCreateGroup(target.d, 0, constraintWidgetGroups, null);
            }
        }
        ConstraintAnchor right = container.p(ConstraintAnchor.Type.RIGHT);
        if (right.d() != null) {
            Iterator<ConstraintAnchor> iter = right.d().iterator();
            while (iter.hasNext()) {
                ConstraintAnchor target = iter.next();
                getOrCreateGroup(target.d, 0, constraintWidgetGroups, null);
            }
        }

        ConstraintAnchor centerX = container.p(ConstraintAnchor.Type.CENTER);
        if (centerX.d() != null) {
            Iterator<ConstraintAnchor> iter = centerX.d().iterator();
            while (iter.hasNext()) {
                ConstraintAnchor target = iter.next();
                getOrCreateGroup(target.d, 0, constraintWidgetGroups, null);
            }
        }

        if (horizontalAnchorWidgets != null) {
            for (ConstraintWidget widget : horizontalAnchorWidgets) {
                getOrCreateGroup(widget, 0, constraintWidgetGroups, null);
            }
        }

        // 首先处理参考线：它们像小部件一样行动，并且属于组。
        if (horizontalGuidelines != null) {
            for (Guideline widgets : horizontalGuidelines) {
                getOrCreateGroup(widgets, 1, constraintWidgetGroups, null);
            }
        }

        if (verticalBarrierWidgets != null) {
            for (HelperWidget widgets : verticalBarrierWidgets) {
                WidgetGroup widgetGroup = getOrCreateGroup(widgets, 1, constraintWidgetGroups, null);
                widgets.e1(
                        constraintWidgetGroups,
                        1,
                        widgetGroup
                );
                widgetGroup.cleanup(constraintWidgetGroups);
            }
        }

        ConstraintAnchor top = container.p(ConstraintAnchor.Type.TOP);
        if (top.d() != null) {
            Iterator<ConstraintAnchor> iter = top.d().iterator();
            while (iter.hasNext()) {
                ConstraintAnchor target = iter.next();
                getOrCreateGroup(target.d, 1, constraintWidgetGroups, null);
            }
        }
        ConstraintAnchor baseline = container.p(ConstraintAnchor.Type.BASELINE);
        if (baseline.d() != null) {
            Iterator<ConstraintAnchor> iter = baseline.d().iterator();
            while (iter.hasNext()) {
                ConstraintAnchor target = iter.next();
                getOrCreateGroup(target.d, 1, constraintWidgetGroups, null);
            }
        }
        ConstraintAnchor bottom = container.p(ConstraintAnchor.Type.BOTTOM);
        if (bottom.d() != null) {
            Iterator<ConstraintAnchor> iter = bottom.d().iterator();
            while (iter.hasNext()) {
                ConstraintAnchor target = iter.next();
                getOrCreateGroup(target.d, 1, constraintWidgetGroups, null);
            }
        }

        ConstraintAnchor centerY = container.p(ConstraintAnchor.Type.CENTER);
        if (centerY.d() != null) {
            Iterator<ConstraintAnchor> iter = centerY.d().iterator();
            while (iter.hasNext()) {
                ConstraintAnchor target = iter.next();
                getOrCreateGroup(target.d, 1, constraintWidgetGroups, null);
            }
        }

        if (verticalAnchorWidgets != null) {
            for (ConstraintWidget widget : verticalAnchorWidgets) {
                getOrCreateGroup(widget, 1, constraintWidgetGroups, null);
            }
        }

        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            // When j0 is true the widget's two groups are joined: the horizontal one's members
            // move into the vertical one, which becomes orientation 2, and the horizontal one is
            // removed; if either id has no listed group nothing changes.
            if (widget.j0()) {
                WidgetGroup horizontalSet = findGroup(constraintWidgetGroups, widget.H0);
                WidgetGroup verticalSet = findGroup(constraintWidgetGroups, widget.I0);

                if ((horizontalSet != null) && (verticalSet != null)) {
                    horizontalSet.moveTo(0, verticalSet);
                    verticalSet.setOrientation(2);
                    constraintWidgetGroups.remove(horizontalSet);
                }
            }
        }

        // With zero or one group the method returns false before any sizing, leaving the container
        // as it was.
        if (constraintWidgetGroups.size() <= 1) {
            return false;
        }
        WidgetGroup hMaxWidget = null;
        WidgetGroup vMaxWidget = null;

        // Orientation 1 groups are skipped, so horizontal and merged groups are measured along 0.
        // Example: measures 120, 300, 300 give maxSize 300 and the first 300 group, since only a
        // strictly larger size replaces the leader.
        if (container.B() == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
            int maxSize = 0;
            Iterator<WidgetGroup> iter = constraintWidgetGroups.iterator();
            while (iter.hasNext()) {
                WidgetGroup group = iter.next();
                if (group.getOrientation() == 1) {
                    continue;
                }
                group.setAuthoritative(false);
                int size = group.measureWrap(container.x1(), 0);
                if (size > maxSize) {
                    maxSize = size;
                    hMaxWidget = group;
                }
            }
            // If every measure is 0 the container is left alone; otherwise D0 gets FIXED, Y0 gets
            // the largest size, and only the winning group is authoritative, the others having
            // been cleared in the loop.
            if (hMaxWidget != null) {
                container.D0(ConstraintWidget.DimensionBehaviour.FIXED);
                container.Y0(maxSize);
                hMaxWidget.setAuthoritative(true);
            }
        }
        // Same selection along 1, skipping orientation 0 groups and passing the result to U0 and
        // z0.
        if (com.dorbetra.mediaplayer.R() == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
            int maxSize = 0;
            Iterator<WidgetGroup> iter = constraintWidgetGroups.iterator();
            while (iter.hasNext()) {
                WidgetGroup group = iter.next();
                if (group.getOrientation() == 0) {
                    continue;
                }
                group.setAuthoritative(false);
                int size = group.measureWrap(container.x1(), 1);
                if (size > maxSize) {
                    maxSize = size;
                    vMaxWidget = group;
                }
            }
            if (vMaxWidget != null) {
                container.U0(ConstraintWidget.DimensionBehaviour.FIXED);
                container.z0(maxSize);
                vMaxWidget.setAuthoritative(true);
            }
        }
        // True when at least one axis received a fixed size.
        return hMaxWidget != null || vMaxWidget != null;
    }

    public static boolean hasDynamicDimension(ConstraintWidget.DimensionBehaviour containerWidthBehavior,
                                              ConstraintWidget.DimensionBehaviour containerHeightBehavior,
                                              ConstraintWidget.DimensionBehaviour widthBehavior,
                                              ConstraintWidget.DimensionBehaviour heightBehavior) {
        // A side counts when it is FIXED, WRAP_CONTENT, or MATCH_PARENT while the matching
        // container side is not WRAP_CONTENT, and either side counting is enough. Example: width
        // MATCH_PARENT in a WRAP_CONTENT-wide container, with a height of any other behaviour,
        // gives false.
        boolean widthDynamic = widthBehavior == ConstraintWidget.DimensionBehaviour.FIXED
                || widthBehavior == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT
                || (widthBehavior == ConstraintWidget.DimensionBehaviour.MATCH_PARENT
                && containerWidthBehavior != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT);
        boolean heightDynamic = heightBehavior == ConstraintWidget.DimensionBehaviour.FIXED
                || heightBehavior == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT
                || (heightBehavior == ConstraintWidget.DimensionBehaviour.MATCH_PARENT
                && containerHeightBehavior != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT);
        return widthDynamic || heightDynamic;
    }
}
