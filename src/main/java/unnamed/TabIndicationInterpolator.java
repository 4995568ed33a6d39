/*
 * Turns a pager offset between 0 and 1 into where the indicator's left and right edges sit between
 * two tabs, plus a thickness factor; of picks the variant from the attribute id. In Smart the
 * right edge leads early and the left edge catches up late, so the indicator widens mid-scroll and
 * thins to keep its area.
 */
package unnamed;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * How the tab indicator's edges follow the pager offset (attr indicatorInterpolation): smart (0)
 * stretches the indicator while it moves and thins it in the middle, linear (1) slides it as is.
 */
public abstract class TabIndicationInterpolator {
    public static final int ID_SMART = 0;
    public static final int ID_LINEAR = 1;

    public static TabIndicationInterpolator of(int id) {
        // Any id other than ID_LINEAR, an unknown one included, gives Smart.
        return id == ID_LINEAR ? new Linear() : new Smart();
    }

    public abstract float getLeftEdge(float offset);

    public abstract float getRightEdge(float offset);

    public float getThickness(float offset) {
        return 1F;
    }

    static class Smart extends TabIndicationInterpolator {
        private final Interpolator leftEdge = new AccelerateInterpolator(3F);
        private final Interpolator rightEdge = new DecelerateInterpolator(3F);

        @Override
        public float getLeftEdge(float offset) {
            return leftEdge.getInterpolation(offset);
        }

        @Override
        public float getRightEdge(float offset) {
            return rightEdge.getInterpolation(offset);
        }

        @Override
        public float getThickness(float offset) {
            // At offset 0 or 1 both edges are equal and the thickness is 1; at 0.5 the left edge
            // is 0.5^6 ≈ 0.016 and the right 1 − 0.016 ≈ 0.984, so the thickness is 1 / 1.969 ≈
            // 0.51.
            return 1F / (1F - getLeftEdge(offset) + getRightEdge(offset));
        }
    }

    static class Linear extends TabIndicationInterpolator {
        @Override
        public float getLeftEdge(float offset) {
            return offset;
        }

        @Override
        public float getRightEdge(float offset) {
            return offset;
        }
    }
}
