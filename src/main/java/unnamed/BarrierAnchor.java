/*
 * Resolves a barrier's position inside a graph of linked anchors. apply links the barrier's anchor
 * to one side (left, right, top or bottom) of each referenced widget, and makes the barrier's own
 * run anchors depend on it. resolve then takes the smallest or largest of those target values,
 * adds the margin, and applyDimension writes the result back to the widget's X or Y. All of these
 * share this.anchor, whose targets and dependencies lists hold the links; reset clears it and
 * system so the links can be built again.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

public class BarrierAnchor extends ConstraintAnchorTarget {
   public BarrierAnchor(ConstraintWidget widget) {
      super(widget);
   }

   /**
    * Links both ways: the given node goes into the barrier anchor's dependencies, and the barrier
    * anchor goes into the node's targets, so the node waits on the barrier.
    */
   public final void addDependency(ConstraintAnchor2 node) {
      this.anchor.dependencies.add(node);
      node.targets.add(this.anchor);
   }

   public void apply() {
      ConstraintWidget widget = this.constraintWidget;
      // Widgets of any other type get no links.
      if(widget instanceof BarrierWidget2) {
         this.anchor.delegated = true;
         BarrierWidget2 barrier = (BarrierWidget2)widget;
         int barrierType = barrier.getBarrierType();
         boolean allowsGone = barrier.allowsGoneWidgets();
         int i = 0;
         // Types 0 to 3 choose LEFT, RIGHT, TOP and BOTTOM; any other value sets no side and adds
         // no links.
         switch(barrierType) {
         case 0:
            this.anchor.type = ConstraintAnchor2.Type.LEFT;

            for(i = 0; i < barrier.widgetCount; ++i) {
               widget = barrier.widgets[i];
               // Widgets with visibility 8 (View.GONE) are skipped unless the barrier allows gone
               // widgets.
               if(allowsGone || widget.getVisibility() != 8) {
                  ConstraintAnchor2 node = widget.horizontalRun.anchor;
                  node.dependencies.add(this.anchor);
                  this.anchor.targets.add(node);
               }
            }

            // Uses this.constraintWidget because the loop has overwritten widget with the last
            // referenced widget; both ends of the barrier's own run follow the barrier anchor.
            this.addDependency(this.constraintWidget.horizontalRun.anchor);
            this.addDependency(this.constraintWidget.horizontalRun.endAnchor);
            break;
         case 1:
            this.anchor.type = ConstraintAnchor2.Type.RIGHT;

            for(i = 0; i < barrier.widgetCount; ++i) {
               widget = barrier.widgets[i];
               if(allowsGone || widget.getVisibility() != 8) {
                  // RIGHT barriers watch each widget's end anchor, where LEFT barriers watch its
                  // start anchor.
                  ConstraintAnchor2 node = widget.horizontalRun.endAnchor;
                  node.dependencies.add(this.anchor);
                  this.anchor.targets.add(node);
               }
            }

            this.addDependency(this.constraintWidget.horizontalRun.anchor);
            this.addDependency(this.constraintWidget.horizontalRun.endAnchor);
            break;
         case 2:
            this.anchor.type = ConstraintAnchor2.Type.TOP;

            for(i = 0; i < barrier.widgetCount; ++i) {
               widget = barrier.widgets[i];
               if(allowsGone || widget.getVisibility() != 8) {
                  ConstraintAnchor2 node = widget.verticalRun.anchor;
                  node.dependencies.add(this.anchor);
                  this.anchor.targets.add(node);
               }
            }

            this.addDependency(this.constraintWidget.verticalRun.anchor);
            this.addDependency(this.constraintWidget.verticalRun.endAnchor);
            break;
         case 3:
            this.anchor.type = ConstraintAnchor2.Type.BOTTOM;

            for(i = 0; i < barrier.widgetCount; ++i) {
               widget = barrier.widgets[i];
               if(allowsGone || widget.getVisibility() != 8) {
                  ConstraintAnchor2 node = widget.verticalRun.endAnchor;
                  node.dependencies.add(this.anchor);
                  this.anchor.targets.add(node);
               }
            }

            this.addDependency(this.constraintWidget.verticalRun.anchor);
            this.addDependency(this.constraintWidget.verticalRun.endAnchor);
         }

      }
   }

   public void applyDimension() {
      ConstraintWidget widget = this.constraintWidget;
      if(widget instanceof BarrierWidget2) {
         int barrierType = ((BarrierWidget2)widget).getBarrierType();
         // Left and right barriers (0 and 1) move along X; top, bottom and any other type set Y.
         if(barrierType != 0 && barrierType != 1) {
            this.constraintWidget.setY(this.anchor.value);
         } else {
            this.constraintWidget.setX(this.anchor.value);
         }
      }

   }

   public boolean isResolved() {
      // Reports unresolved whatever state the anchor is in.
      return false;
   }

   public void reset() {
      this.system = null;
      this.anchor.clear();
   }

   public void resolve(ConstraintLayoutSystem source) {
      // Unlike apply, this casts without checking, so any widget that is not a barrier throws
      // ClassCastException here.
      BarrierWidget2 barrier = (BarrierWidget2)this.constraintWidget;
      int barrierType = barrier.getBarrierType();
      int maxValue = 0;
      // -1 means no minimum has been seen yet; with no targets the minimum stays -1 and the
      // maximum 0, so the result is margin - 1 or margin.
      int minValue = -1;

      // Example: targets at 10, 40 and 25 with margin 5 give min 10 and max 40, so a left barrier
      // resolves to 15 and a right one to 45.
      for(ConstraintAnchor2 node : this.anchor.targets) {
         int value = node.value;
         if(minValue == -1 || value < minValue) {
            minValue = value;
         }

         if(maxValue < value) {
            maxValue = value;
         }
      }

      // left and top barriers follow the smallest target, the others the largest
      if(barrierType != 0 && barrierType != 2) {
         this.anchor.resolve(maxValue + barrier.getMargin());
      } else {
         this.anchor.resolve(minValue + barrier.getMargin());
      }
   }
}
