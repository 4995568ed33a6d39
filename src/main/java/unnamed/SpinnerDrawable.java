/*
 * Sets the ring's stroke width from a style code on top of RingDrawable.
 */
package unnamed;

import android.view.View;

/**
 * 加载中的转圈：RingDrawable 加上两种线宽
 */
public class SpinnerDrawable extends RingDrawable {

    public SpinnerDrawable(View parent) {
        super(parent);
    }

    // 0 为粗线 3dp，其他为 2.5dp
    public void setStyle(int style) {
        setStrokeWidth(style == 0 ? 3f : 2.5f);
    }
}
