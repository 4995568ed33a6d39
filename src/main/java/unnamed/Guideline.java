/*
 * Constraint widget for a guideline with a single anchor, placed by one of three modes: a begin
 * offset, an end offset or a percent, with -1 marking each unused mode. Orientation picks which of
 * two inherited anchors serves as that single anchor and which anchor-type requests it answers. g
 * turns the active mode into calls on the linear system against the parent's leading or trailing
 * anchor, and d1 reads the solved position back.
 */
package unnamed;

import androidx.constraintlayout.solver.SolverVariable;
import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.HashMap;

public class Guideline extends ConstraintWidget
{
	/**
	 * Set by setAnchorMargin; g then takes its dirty branch once and clears the flag, and h0 and
	 * i0 report it.
	 */
	public boolean mDirty;
	public ConstraintAnchor mAnchor;
	public int mOrientation;
	public float mPercent;
	public int mBeginOffset;
	public int mEndOffset;

	/**
	 * Defaults are orientation 0 with every mode unset, and both anchor lists are refilled so they
	 * hold only the guideline's anchor.
	 */
	public Guideline()
	{
		super();
		this.mPercent = -1.0f;
		this.mBeginOffset = -1;
		this.mEndOffset = -1;
		this.mAnchor = I;
		this.mOrientation = 0;
		this.Q.clear();
		this.Q.add(this.mAnchor);
		final int length = this.P.length;
		for (int i = 0; i < length; ++i)
			this.P[i] = this.mAnchor;
	}

	@Override
	public void d1(LinearSystem2 system, boolean optimize)
	{
		// With L() null nothing is set.
		if (L() == null)
		{
			return;
		}
		int position = system.x(this.mAnchor);
		if (this.mOrientation == 1)
		{
			Z0(position);
			a1(0);
			z0(L().y());
			Y0(0);
		} else
		{
			Z0(0);
			a1(position);
			Y0(L().U());
			z0(0);
		}
	}

	@Override
	public ConstraintAnchor p(ConstraintAnchor.Type type)
	{
		// Orientation 1 answers LEFT and RIGHT with the single anchor, and orientation 0 answers
		// TOP and BOTTOM. A side that doesn't match the orientation breaks out to the
		// AssertionError, while center, baseline and none return null.
		switch (type)
		{
			case LEFT:
			case RIGHT:
			{
				if (this.mOrientation == 1)
				{
					return this.mAnchor;
				}
				break;
			}
			case TOP:
			case BOTTOM:
			{
				if (this.mOrientation == 0)
					return this.mAnchor;
				break;
			}
			case BASELINE:
			case CENTER:
			case CENTER_X:
			case CENTER_Y:
			case NONE:
			{
				return null;
			}
			default:
				break;
		}
		throw new AssertionError(type.name());
	}

	public ConstraintAnchor getAnchor()
	{
		return this.mAnchor;
	}

	public int getBeginOffset()
	{
		return this.mBeginOffset;
	}

	public int getEndOffset()
	{
		return this.mEndOffset;
	}

	public float getPercent()
	{
		return this.mPercent;
	}

	public int getOrientation()
	{
		return this.mOrientation;
	}

	@Override
	public boolean h0()
	{
		return this.mDirty;
	}

	@Override
	public boolean i0()
	{
		return this.mDirty;
	}

	public void setAnchorMargin(int margin)
	{
		this.mAnchor.t(margin);
		this.mDirty = true;
	}

	/**
	 * The same orientation returns early; otherwise the anchor is swapped and both anchor lists
	 * are rebuilt around it, so neither keeps the old anchor.
	 */
	public void setOrientation(int orientation)
	{
		if (this.mOrientation == orientation)
		{
			return;
		}
		this.mOrientation = orientation;
		this.Q.clear();
		if (this.mOrientation == 1)
			this.mAnchor = H;
		else
			this.mAnchor = I;
		this.Q.add(this.mAnchor);
		final int length = this.P.length;
		for (int i = 0; i < length; ++i)
			this.P[i] = this.mAnchor;
	}

	@Override
	public void g(LinearSystem2 system, boolean optimize)
	{
		ConstraintContainer parent = (ConstraintContainer) L();
		if (parent == null)
		{
			return;
		}
		// Despite their names, bottom holds the parent's leading anchor (LEFT or TOP) and top
		// holds its trailing anchor (RIGHT or BOTTOM), chosen by orientation.
		ConstraintAnchor bottom = parent.p(ConstraintAnchor.Type.LEFT);
		ConstraintAnchor top = parent.p(ConstraintAnchor.Type.RIGHT);
		boolean parentWrapContent = T != null && T.S[0] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
		if (this.mOrientation == 0)
		{
			bottom = parent.p(ConstraintAnchor.Type.TOP);
			top = parent.p(ConstraintAnchor.Type.BOTTOM);
			parentWrapContent = (T != null && T.S[1] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT);
		}
		// The dirty branch takes precedence over every offset mode, so for that pass the margin
		// from setAnchorMargin is used instead of the begin, end or percent value.
		if (this.mDirty && this.mAnchor.n())
		{
			final SolverVariable guidelineVariable = system.q(this.mAnchor);
			system.f(guidelineVariable, this.mAnchor.e());
			if (this.mBeginOffset != -1)
			{
				if (parentWrapContent)
				{
					final SolverVariable parentBottom = system.q(top);
					system.h(parentBottom, guidelineVariable, 0, 5);
				}
			} else if (this.mEndOffset != -1)
			{
				if (parentWrapContent)
				{
					final SolverVariable parentBottom = system.q(top);
					final SolverVariable parentTop = system.q(bottom);
					system.h(guidelineVariable, parentTop, 0, 5);
					system.h(parentBottom, guidelineVariable, 0, 5);
				}
			}
			this.mDirty = false;
		} else if (this.mBeginOffset != -1)
		{
			// Begin mode passes the guideline variable, the parent's leading variable and
			// mBeginOffset, so a begin of 24 is passed as 24.
			final SolverVariable guidelineVariable = system.q(this.mAnchor);
			final SolverVariable parentTop = system.q(bottom);
			system.e(guidelineVariable, parentTop, this.mBeginOffset, 8);
			if (parentWrapContent)
			{
				final SolverVariable parentBottom = system.q(top);
				system.h(parentBottom, guidelineVariable, 0, 5);
			}
		} else if (this.mEndOffset != -1)
		{
			final SolverVariable guidelineVariable = system.q(this.mAnchor);
			final SolverVariable parentBottom = system.q(top);
			// The end offset is negated against the trailing anchor: an end offset of 20 is passed
			// as -20.
			system.e(guidelineVariable, parentBottom, -this.mEndOffset, 8);
			if (parentWrapContent)
			{
				final SolverVariable parentTop = system.q(bottom);
				system.h(guidelineVariable, parentTop, 0, 5);
				system.h(parentBottom, guidelineVariable, 0, 5);
			}
		} else if (this.mPercent != -1.0f)
		{
			// Percent mode runs only when both offsets are -1, passing the trailing anchor's
			// variable and the raw ratio.
			system.d(LinearSystem2.s(system, system.q(this.mAnchor), system.q(top), this.mPercent));
		}
	}

	@Override
	public void m(ConstraintWidget src, HashMap<ConstraintWidget, ConstraintWidget> map)
	{
		super.m(src, map);
		final Guideline srcGuideline = (Guideline) src;
		this.mPercent = srcGuideline.mPercent;
		this.mBeginOffset = srcGuideline.mBeginOffset;
		this.mEndOffset = srcGuideline.mEndOffset;
		// setOrientation runs last so that the copied orientation rebuilds the anchor lists; when
		// the orientations already match it changes nothing.
		setOrientation(srcGuideline.mOrientation);
	}

	@Override
	public boolean h()
	{
		return true;
	}

	public void setBegin(int offset)
	{
		// Each setter ignores values at or below -1 and otherwise clears the other two modes, so
		// at most one mode stays active; setBegin(0) is accepted and setBegin(-1) changes nothing.
		if (offset > -1)
		{
			this.mPercent = -1.0f;
			this.mBeginOffset = offset;
			this.mEndOffset = -1;
		}
	}

	public void setEnd(int offset)
	{
		if (offset > -1)
		{
			this.mPercent = -1.0f;
			this.mBeginOffset = -1;
			this.mEndOffset = offset;
		}
	}

	public void setPercent(float ratio)
	{
		if (ratio > -1.0f)
		{
			this.mPercent = ratio;
			this.mBeginOffset = -1;
			this.mEndOffset = -1;
		}
	}
}
