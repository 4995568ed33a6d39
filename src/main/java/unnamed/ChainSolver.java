/*
 * Computes an offset for the owning constraint target along one orientation. It uses the
 * container's run anchors and bounds gathered by recursive walks over anchor dependents.
 * computeOffset picks a formula by which of the owner's anchors target the container, and
 * findMaxBound and findMinBound supply the bounds.
 */
package unnamed;

import java.util.ArrayList;

public class ChainSolver {
	public boolean isFixed; // 标记位：是否固定
	public static int instanceCount; // 实例计数：自增变量
	public ConstraintAnchorTarget owner = null; // 所有者：约束锚点目标
	public ArrayList<ConstraintAnchorTarget> children = new ArrayList<>(); // 子节点列表

	public ChainSolver(ConstraintAnchorTarget mOwner, int direction) {
		instanceCount++;
		owner = mOwner;
	}

	public void addChild(ConstraintAnchorTarget child) {
		children.add(child);
	}

	/**
	 * Orientation 0 uses the container's horizontal run and any other value its vertical run. A
	 * barrier owner must match the orientation. Otherwise only a GuideWidget is accepted for
	 * orientation 0 and only a VerticalRun for other orientations, and every mismatch returns 0.
	 */
	public long computeOffset(ConstraintContainer helper, int orientation) {
		if (owner instanceof BarrierWidget) {
			if (((BarrierWidget) owner).orientation != orientation) {
				return 0;
			}
		}
		else {
			if (orientation == 0) {
				if (!(owner instanceof GuideWidget)) {
					return 0;
				}
			}
			else {
				if (!(owner instanceof VerticalRun)) return 0;
			}
		}
		ConstraintAnchor2 begin = orientation == 0 ? helper.horizontalRun.start : helper.verticalRun.start;
		ConstraintAnchor2 end = orientation == 0 ? helper.horizontalRun.end : helper.verticalRun.end;
		boolean beginStartFound = this.owner.start.targets.contains(begin);
		boolean endStartFound = this.owner.end.targets.contains(end);
		long dimension = this.owner.getDimension();
		if (beginStartFound && endStartFound) {
			long beginSide = findMaxBound(this.owner.start, 0);
			long endSide = findMinBound(this.owner.end, 0);
			long r1 = beginSide - dimension;
			if (r1 >= (-this.owner.end.margin)) {
				r1 += this.owner.end.margin;
			}
			long r2 = -endSide - dimension - this.owner.start.margin;
			if (r2 >= this.owner.start.margin) {
				r2 = r2 - this.owner.start.margin;
			}
			float b = this.owner.widget.getBias(orientation);
			// without a positive bias the gap is not distributed
			float v = b > 0 ? (long) (r2 / b + r1 / (1 - b)) : 0;
			// The slack v is split by bias b: v*b goes before the dimension and v*(1-b) after it,
			// each rounded by adding 0.5 before truncating.
			long dimE = (long) (v * b + 0.5f) + dimension + (long) (v * (1 - b) + 0.5f);
			return dimE + (long) this.owner.start.margin - (long) this.owner.end.margin;
		}
		if (beginStartFound) {
			// Example: the start anchor and the end anchor have no dependents, the run has
			// dimension 100 and end margin 0, and the start margin is 8. Then findMaxBound gives
			// max(8, 108, 108) = 108, and the result is max(108, 8 + 100) = 108.
			return Math.max(findMaxBound(this.owner.start, this.owner.start.margin), this.owner.start.margin + dimension);
		}
		else if (endStartFound) {
			return Math.max(-findMinBound(this.owner.end, this.owner.end.margin), -this.owner.end.margin + dimension);
		}
		else {
			// Example: start margin 8, dimension 100 and end margin 4 give 104.
			return this.owner.start.margin + this.owner.getDimension() - (long) this.owner.end.margin;
		}
	}

	/**
	 * Walks dependents depth first, adds each dependent's margin to the carried bound and keeps
	 * the smallest result. A BarrierAnchor run stops the walk and returns the incoming value.
	 */
	public final long findMinBound(ConstraintAnchor2 to, long min) {
		ConstraintAnchorTarget target = to.run;
		if (target instanceof BarrierAnchor) return min;
		int count = to.dependents.size();
		long result = min;
		for (int i = 0; i < count; i++) {
			ConstraintLayoutSystem n = to.dependents.get(i);
			if (n instanceof ConstraintAnchor2) {
				ConstraintAnchor2 mAnchor = (ConstraintAnchor2) n;
				// Dependents in the same run are skipped here. The only move to the run's other
				// anchor is the end-anchor step below, which subtracts the dimension.
				if (mAnchor.run != target) result = Math.min(result, findMinBound(mAnchor, mAnchor.margin + min));
			}
		}
		if (to == target.end) {
			long highBound = target.getDimension();
			long rhs = min - highBound;
			result = Math.min(Math.min(result, findMinBound(target.start, rhs)), rhs - target.start.margin);
		}
		return result;
	}

	/**
	 * Mirror of findMinBound that keeps the largest bound. From a start anchor it crosses the run
	 * by adding the dimension before it visits the end anchor.
	 */
	public final long findMaxBound(ConstraintAnchor2 to, long max) {
		ConstraintAnchorTarget target = to.run;
		if (target instanceof BarrierAnchor) return max;
		int count = to.dependents.size();
		long result = max;
		for (int i = 0; i < count; i++) {
			ConstraintLayoutSystem n = to.dependents.get(i);
			if (n instanceof ConstraintAnchor2) {
				ConstraintAnchor2 mAnchor = (ConstraintAnchor2) n;
				if (mAnchor.run != target) result = Math.max(result, findMaxBound(mAnchor, mAnchor.margin + max));
			}
		}
		if (to == target.start) {
			long lowBound = target.getDimension();
			long rhs = max + lowBound;
			result = Math.max(Math.max(result, findMaxBound(target.end, rhs)), rhs - target.end.margin);
		}
		return result;
	}

}
