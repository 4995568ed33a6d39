/*
 * Lays out a row or column of action items beside an item view, slides them in step with a drag
 * offset, paints them, and turns a short press on one of them into a tap result. layoutItems must
 * run first: it sizes each DragItem, adds up totalWidth or totalHeight, and records where each
 * item starts (just past the view's edge) and where it rests when fully shown. drawItems then
 * takes the drag offset each frame. It sets currentX/currentY between those two points, or
 * stretches the items once the drag goes past the total size, and has every DragItem paint itself.
 * onTouchDown, findTargetAt and resetTouch share touchedItem, touchX and touchY to detect a tap on
 * the rectangles from the last drawItems pass.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * 拖动逻辑封装
 */
public abstract class BaseDraggableLayoutAdapter<T, D extends ViewDataBinding> extends BaseViewHolder<T, D> {
    /**
     * Nothing here fills items; a caller must set the public list before layoutItems or drawItems
     * can do any work.
     */
    protected BaseDraggableLayoutAdapter() {
        super(null, 0);
    }

    /**
     * 触摸
     */
    public boolean onTouchDown(float x, float y) {
        // Hit-tests the rectangles left by the last drawItems pass (currentX/currentY with
        // drawWidth/drawHeight), so before anything is drawn the zero sizes make every test fail;
        // when rectangles overlap, the first item in list order wins.
        for (DragItem v : items) {
            if (v.contains(x, y)) {
                touchedItem = v;
                touchX = x;
                touchY = y;
                return true;
            }
        }
        return false;
    }

    /**
     * 按键目标按下
     */
    public DragItemSpec findTargetAt(float x, float y, int touchSlop) {
        // A tap counts only if the release point is still inside the item pressed in onTouchDown
        // and moved less than touchSlop on both axes; e.g. with touchSlop 8, down at (100,20) and
        // up at (106,25) returns the spec, while up at (109,25) returns null.
        DragItemSpec result = null;
        if (touchedItem != null && touchedItem.contains(x, y)) { // 与当前按键的位置
            // distance
            if (Math.abs(x - touchX) < touchSlop && Math.abs(y - touchY) < touchSlop) { // 移动的距离小于指定范围随为单击
                // touch up
                result = touchedItem.item;
            }
        }
        return result;
    }

    /**
     * 重置按键
     */
    public void resetTouch() {
        // -1 marks no touch for the coordinates; with touchedItem null, findTargetAt returns null
        // for any point.
        touchedItem = null;
        touchX = touchY = -1;
    }

    /**
     * 绘制项
     */
    public void drawItems(Canvas canvas, boolean show, float x, float y) {
        // The axes are handled independently. On an axis with a positive total, a drag up to that
        // total moves the items linearly from origin to target. A longer drag packs them edge to
        // edge and shares the extra distance equally as added size.
        if (items != null && !items.isEmpty()) {
            float progress;
            float t;
            float leftOverWidth = 0;
            float leftOverHeight = 0;
            if (totalWidth > 0) {
                if (Math.abs(x) <= totalWidth) {
                    // progress runs from 0 to 1 and ignores the sign of x; e.g. totalWidth 200 and
                    // x = -50 give 0.25, so an item with originX 400 and targetX 300 is drawn at
                    // 375.
                    progress = Math.abs(x) / totalWidth;
                    for (DragItem v : items) {
                        v.drawWidth = v.width;
                        v.currentX = v.originX + ((v.targetX - v.originX) * progress);
                    }
                } else {
                    // Overdrag: the surplus is shared by every item; e.g. totalWidth 200, x = -260
                    // and three items give t = 20, so the widths add up to 260 and packing starts
                    // at right - 260, ending exactly at the view's right edge.
                    leftOverWidth = Math.abs(x) - totalWidth;
                    t = leftOverWidth / items.size();
                    float accumulativeX;
                    if (x > 0) {
                        accumulativeX = itemView.getLeft();
                    } else {
                        accumulativeX = x + itemView.getRight();
                    }
                    for (DragItem v : items) {
                        v.drawWidth = v.width + t;
                        v.currentX = accumulativeX;
                        accumulativeX += v.drawWidth;
                    }
                }
            } else {
                // With no width total (vertical layout, or nothing laid out), items keep their
                // natural width at originX.
                for (DragItem v : items) {
                    v.drawWidth = v.width;
                    v.currentX = v.originX;
                }
            }
            if (totalHeight > 0) {
                if (Math.abs(y) <= totalHeight) {
                    progress = Math.abs(y) / totalHeight;
                    for (DragItem v : items) {
                        v.drawHeight = v.height;
                        v.currentY = v.originY + ((v.targetY - v.originY) * progress);
                    }
                } else {
                    leftOverHeight = Math.abs(y) - totalHeight;
                    t = leftOverHeight / items.size();
                    float accumulativeY;
                    if (y > 0) {
                        accumulativeY = itemView.getTop();
                    } else {
                        accumulativeY = y + itemView.getBottom();
                    }
                    //高度
                    for (DragItem v : items) {
                        // Each stretched row gets an extra 0.5f, so n rows cover the dragged span
                        // plus n/2 pixels.
                        v.drawHeight = v.height + t + 0.5f;
                        v.currentY = accumulativeY;
                        accumulativeY += v.drawHeight;
                    }
                }
            } else {
                for (DragItem v : items) {
                    v.drawHeight = v.height;
                    v.currentY = v.originY;
                }
            }
            // Painting waits until both axes are resolved, so draw and the later contains test use
            // the same rectangle.
            for (DragItem v : items) {
                v.draw(canvas, show, layoutDirection);
            }
        }
    }

    /**
     * 项不为空
     */
    public boolean hasItems() {
        return items != null && !items.isEmpty();
    }

    /**
     * 布局项，方向：1 右侧，2 左侧，3 底部，4 顶部
     */
    public void layoutItems(int direction, boolean selectFirst) {//初始化

        // Totals are reset before the empty check, so a call with no items still clears sizes left
        // from an earlier layout.
        totalWidth = totalHeight = 0;
        if ((items == null) || items.isEmpty()) {
            return;
        }

        layoutDirection = direction;

        // 项的大小
        for (DragItem v : items) {
            DragItemSpec spec = v.item;
            // Horizontal layouts give each item its content width plus padding on both sides, at
            // least minSize, and the full view height; e.g. contentWidth 40, padding 12 and
            // minSize 80 give 80. totalWidth is an int, so each compound add truncates. Vertical
            // layouts do the same with heights, and any other code leaves sizes as they were and
            // totals at zero.
            if ((direction == 1) || (direction == 2)) {
                v.width = Math.max(spec.minSize, spec.contentWidth + (spec.padding * 2));
                v.height = itemView.getHeight();
                totalWidth += v.width;
            } else if ((direction == 3) || (direction == 4)) {
                v.height = Math.max(spec.minSize, spec.contentHeight + (spec.padding * 2));
                v.width = itemView.getWidth();
                totalHeight += v.height;
            }
        }

        // A lone item is selected only when selectFirst asks for it; in every other case all
        // selected flags are cleared.
        if ((items.size() == 1) && selectFirst) {
            items.get(0).selected = true;
        } else {
            for (DragItem ditem : items) {
                ditem.selected = false;
            }
        }

        // 项的原始位置
        if (direction == 1) {//右边显示
            // Each item starts at the view's right edge and rests packed left to right in the last
            // totalWidth pixels; e.g. right 1080 with widths 100 and 120 gives targets 860 and
            // 960.
            int accumulativeX = itemView.getRight() - totalWidth;
            for (DragItem v : items) {
                v.originX = itemView.getRight();
                v.originY = itemView.getTop();
                v.targetX = accumulativeX;
                v.targetY = itemView.getTop();
                accumulativeX = (int) (accumulativeX + v.width);
            }
        } else if (direction == 2) {//左边显示
            // Each item starts its own width left of the view's left edge and rests packed from
            // that edge; with left 0 and widths 100 and 120, the origins are -100 and -120 and the
            // targets are 0 and 100.
            int accumulativeX = itemView.getLeft();
            for (DragItem v : items) {
                v.originX = itemView.getLeft() - v.width;
                v.originY = itemView.getTop();
                v.targetX = accumulativeX;
                v.targetY = itemView.getTop();
                accumulativeX = (int) (accumulativeX + v.width);
            }
        } else if (direction == 3) {//底部显示
            // Same as the right side, turned vertical: every item starts at the bottom edge and
            // rests in the last totalHeight pixels.
            int accumulativeY = itemView.getBottom() - totalHeight;
            for (DragItem v : items) {
                v.originX = itemView.getLeft();
                v.originY = itemView.getBottom();
                v.targetX = itemView.getLeft();
                v.targetY = accumulativeY;
                accumulativeY = (int) (accumulativeY + v.height);
            }
        } else if (direction == 4) {//顶部显示
            // Each item starts its own height above the top edge and rests packed downward from
            // it.
            int accumulativeY = itemView.getTop();
            for (DragItem v : items) {
                v.originX = itemView.getLeft();
                v.originY = itemView.getTop() - v.height;
                v.targetX = itemView.getLeft();
                v.targetY = accumulativeY;
                accumulativeY = (int) (accumulativeY + v.height);
            }
        }
    }

    /**
     * Touch state written by onTouchDown and cleared by resetTouch.
     */
    public DragItem touchedItem;
    public float touchX;
    public float touchY;
    /**
     * Layout order: the packing loops place items in this order, and the hit test checks them in
     * it.
     */
    public List<DragItem> items;
    /**
     * Summed item sizes along the reveal axis in whole pixels; the other axis stays zero.
     */
    public int totalWidth;
    public int totalHeight;
    /**
     * Direction code from the last layoutItems call, passed to each DragItem.draw.
     */
    public int layoutDirection;

    /**
     * Per-item geometry and animation state: origin, target and current positions, the stretched
     * draw size, and the animator whose 0..1 progress moves the content of a selected item.
     */
    public static class DragItem {
        public DragItemSpec item;
        public float width;
        public float height;

        public float targetX;
        public float targetY;

        public float originX;//初始点X
        public float originY;//初始点Y

        public float currentX;//当前X
        public float currentY;//当前Y

        public float drawWidth;
        public float drawHeight;

        public boolean selected;

        /**
         * As used by draw: STATIC is at rest; while shown, MOVING_IN slides toward the target and
         * MOVING_OUT stays on it; on hide, HOLDING slides back until progress reaches 1, then
         * returns to STATIC.
         */
        public static int STATE_STATIC = 0;
        public static int STATE_MOVING_IN = 1;
        public static int STATE_HOLDING = 2;
        public static int STATE_MOVING_OUT = 3;
        /**
         * Upper limit in milliseconds; startAnimation gives shorter trips shorter durations.
         */
        public static int ANIMATION_DURATION_MS = 250;

        public int animState;
        public float progress;
        public float startX;
        public float startY;
        public float lastX;
        public float lastY;
        public ValueAnimator animator;
        public ValueAnimator.AnimatorUpdateListener updateListener;

        /**
         * Fills the item's rectangle with its background, then places the content. Unselected
         * content is centered in the stretched rectangle, while selected content follows the
         * show/hide state machine. save here pairs with restore at the end, so no translation
         * carries over to the next item.
         */
        public void draw(Canvas canvas, boolean show, int layoutDirection) {
            canvas.save();
            canvas.translate(currentX, currentY);
            item.paint.setStyle(Paint.Style.FILL);
            item.paint.setColor(item.backgroundColor);
            canvas.drawRect(0, 0, drawWidth, drawHeight, item.paint);

            if (!selected) {
                canvas.translate((drawWidth - item.contentWidth) / 2.0f, (drawHeight - item.contentHeight) / 2.0f);
            } else {
                // x,y center the content in its resting slot once the item has slid past it, while
                // tx,ty center it within the item's natural size at the current, possibly
                // stretched, position; all four are absolute coordinates.
                float x = computeX(layoutDirection);
                float y = computeY(layoutDirection);
                float tx = computeTargetX(layoutDirection);
                float ty = computeTargetY(layoutDirection);

                // Hiding: a first hide frame starts an animation back toward x,y from the target
                // or from the last drawn spot. Later frames interpolate only the reveal axis from
                // startX/startY, and at progress 1 the item returns to STATIC.
                if (!show) {
                    if (animState == STATE_MOVING_OUT) {
                        animState = STATE_HOLDING;
                        startAnimation(tx, ty, x, y, layoutDirection);
                        x = tx;
                        y = ty;
                    } else if (animState == STATE_MOVING_IN) {
                        animState = STATE_HOLDING;
                        float fromX = lastX;
                        float fromY = lastY;
                        startAnimation(fromX, fromY, x, y, layoutDirection);
                        x = fromX;
                        y = fromY;
                    } else if (animState != STATE_STATIC) {
                        if (isVerticalDirection(layoutDirection)) {
                            y = (y - startY) * progress + startY;
                        } else {
                            x = (x - startX) * progress + startX;
                        }
                        if (progress >= 1) {
                            animState = STATE_STATIC;
                        }
                    }
                } else {
                    // Showing: from STATIC or HOLDING the first frame starts an animation toward
                    // tx,ty. MOVING_IN interpolates the reveal axis, snaps the other axis and at
                    // progress 1 switches to MOVING_OUT, which then tracks tx,ty every frame.
                    if (animState == STATE_MOVING_OUT) {
                        x = tx;
                        y = ty;
                    } else if (animState == STATE_HOLDING) {
                        animState = STATE_MOVING_IN;
                        x = lastX;
                        y = lastY;
                        startAnimation(x, y, tx, ty, layoutDirection);
                    } else if (animState == STATE_STATIC) {
                        animState = STATE_MOVING_IN;
                        startAnimation(x, y, tx, ty, layoutDirection);
                    } else {
                        if (isVerticalDirection(layoutDirection)) {
                            // e.g. startY 100, ty 160 and progress 0.5 give y 130.
                            y = startY + ((ty - startY) * progress);
                            x = tx;
                        } else {
                            x = startX + ((tx - startX) * progress);
                            y = ty;
                        }
                        if (progress >= 1) {
                            animState = STATE_MOVING_OUT;
                        }
                    }
                }

                // The canvas already sits at currentX/currentY, so only the difference is applied;
                // lastX/lastY keep the drawn spot so that a reversed gesture animates from there.
                canvas.translate(x - currentX, y - currentY);
                lastX = x;
                lastY = y;
            }

            // draw spec
            item.paint.setColor(item.contentColor);
            item.draw(canvas);
            canvas.restore();
        }

        /**
         * For right reveal, while the item is still right of its rest X the content follows the
         * current position, and once at or past rest it stays centered in the resting slot; left
         * reveal mirrors this. Other codes always use the resting slot.
         */
        public final float computeX(int layoutDirection) {
            if (layoutDirection == 1) {
                if (currentX > targetX) {
                    return computeTargetX(layoutDirection);
                }
            } else if (layoutDirection == 2) {
                if (currentX < targetX) {
                    return computeTargetX(layoutDirection);
                }
            }

            return targetX + ((width - item.contentWidth) / 2);
        }

        /**
         * Vertical counterpart of computeX: bottom reveal follows while above... below rest, top
         * reveal while above rest, otherwise the resting slot.
         */
        public final float computeY(int layoutDirection) {
            if (layoutDirection == 3) {
                if (currentY > targetY) {
                    return computeTargetY(layoutDirection);
                }
            } else if (layoutDirection == 4) {
                if (currentY < targetY) {
                    return computeTargetY(layoutDirection);
                }
            }

            return targetY + ((height - item.contentHeight) / 2);
        }

        /**
         * Centers content within the natural width at the current position. For left reveal that
         * slot is the right end of a stretched rectangle; e.g. currentX 0, drawWidth 150, width
         * 100 and contentWidth 40 give 50 + 30 = 80. Other codes center in the full drawWidth.
         */
        public final float computeTargetX(int layoutDirection) {
            float result;

            if (layoutDirection == 1) {
                result = currentX + ((width - item.contentWidth) / 2);
            } else if (layoutDirection == 2) {
                result = currentX + drawWidth - width + ((width - item.contentWidth) / 2);
            } else {
                result = currentX + ((drawWidth - item.contentWidth) / 2);
            }

            return result;
        }

        /**
         * Vertical counterpart of computeTargetX, with top reveal using the lower end of a
         * stretched rectangle.
         */
        public final float computeTargetY(int layoutDirection) {
            float result;

            if (layoutDirection == 3) {
                result = currentY + ((height - item.contentHeight) / 2);
            } else if (layoutDirection == 4) {
                result = currentY + drawHeight - height + ((height - item.contentHeight) / 2);
            } else {
                result = currentY + ((drawHeight - item.contentHeight) / 2);
            }

            return result;
        }

        /**
         * The comparisons are strict, so a point on an edge misses and a zero-size rectangle
         * contains nothing.
         */
        public boolean contains(float x, float y) {
            float left = currentX;
            float right = left + drawWidth;
            float top = currentY;
            float bottom = top + drawHeight;

            if (x > left && x < right && y > top && y < bottom) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Records the start coordinate on the reveal axis only. The duration is the distance
         * travelled divided by item.velocity, capped at ANIMATION_DURATION_MS; e.g. 60 px at
         * velocity 0.5 gives 120 ms, while 200 px gives 250. Every new animator gets the same
         * updateListener.
         */
        public final void startAnimation(float startX, float startY, float endX, float endY, int layoutDirection) {
            AnimatorUtils.cancel(animator);
            if (isVerticalDirection(layoutDirection)) {
                animator = ValueAnimator.ofFloat(0, 1);
                this.startY = startY;
            } else {
                animator = ValueAnimator.ofFloat(0, 1);
                this.startX = startX;
            }

            float dxy;
            if (isVerticalDirection(layoutDirection)) {
                dxy = Math.abs(endY - startY);
            } else {
                dxy = Math.abs(endX - startX);
            }
            //灵敏度
            int duration = Math.min(ANIMATION_DURATION_MS, (int) (dxy / item.velocity));
            animator.setDuration(duration);
            animator.setInterpolator(item.interpolator);
            animator.addUpdateListener(updateListener);
            animator.start();
        }

        /**
         * Codes 3 and 4 animate on Y; every other code animates on X.
         */
        public final boolean isVerticalDirection(int layoutDirection) {
            return (layoutDirection == 4) || (layoutDirection == 3);
        }
    }
}
