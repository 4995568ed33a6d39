/*
 * Limits a view's drawing to a rectangle, rotated or not, that arrives through onRectScaled, and
 * invalidates the view so that the new clip shows. The owning view calls applyClip before drawing
 * and restoreClip after it; both check revealing, so they stay paired as long as it does not
 * change in between. A null rectangle ends the reveal and redraws the whole view.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;

/**
 * 视图揭露，裁剪绘制区域
 */
public class ViewRevealHelper implements RectListener {
    public final RectF clipRect = new RectF();
    public final RectF rotatedRect = new RectF();
    public final RectF previousRect = new RectF();
    public boolean revealing;
    public float rotation;
    public final View view;
    public static final Matrix TEMP_MATRIX = new Matrix();

    public ViewRevealHelper(View view) {
        this.view = view;
    }

    @Override
    public void onRectScaled(RectF rect, float angle) {
        if (rect == null) {
            if (revealing) {
                // 恢复裁剪区域
                revealing = false;
                view.invalidate();
            }
        } else {
            if (revealing) {
                // previousRect is the area clipped last time, or the whole view on the first call;
                // before Lollipop the dirty area is the union of the old and new bounds, so any
                // area the clip gives up is repainted too.
                previousRect.set(rotatedRect);
            } else {
                previousRect.set(0, 0, view.getWidth(), view.getHeight());
            }
            revealing = true;
            clipRect.set(rect);
            rotation = angle;
            rotatedRect.set(clipRect);
            // The axis-aligned bounds of the rotated rectangle, computed with TEMP_MATRIX, which
            // all instances share, are used only for invalidation; the clip keeps the unrotated
            // rect.
            if (Float.compare(angle, 0f) != 0) {
                TEMP_MATRIX.setRotate(angle, clipRect.centerX(), clipRect.centerY());
                TEMP_MATRIX.mapRect(rotatedRect);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.invalidate();
            } else {
                int left = (int) Math.min(rotatedRect.left, previousRect.left);
                int top = (int) Math.min(rotatedRect.top, previousRect.top);
                // The +1 covers the fraction dropped when float edges are cut to int.
                int right = (int) Math.max(rotatedRect.right, previousRect.right) + 1;
                int bottom = (int) Math.max(rotatedRect.bottom, previousRect.bottom) + 1;
                view.invalidate(left, top, right, bottom);
            }
        }
    }

    public void restoreClip(Canvas canvas) {
        if (revealing) {
            canvas.restore();
        }
    }

    public void applyClip(Canvas canvas) {
        if (revealing) {
            canvas.save();
            // For a rotation, the canvas turns around the rect's center, clips, then turns back,
            // so the clip stays rotated while drawing coordinates do not.
            if (Float.compare(rotation, 0) == 0) {
                canvas.clipRect(clipRect);
            } else {
                canvas.rotate(rotation, clipRect.centerX(), clipRect.centerY());
                canvas.clipRect(clipRect);
                canvas.rotate(-rotation, clipRect.centerX(), clipRect.centerY());
            }
        }
    }
}
