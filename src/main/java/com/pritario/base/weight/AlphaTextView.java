/*
 * TextView that passes pressed and enabled changes to a lazily created alpha helper, and keeps a
 * round-corner shape helper built from the layout attributes. refreshShape re-applies that
 * helper's outline on demand.
 */
package com.pritario.base.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.AlphaViewHelper;
import unnamed.RoundLayoutHelper;

/**
 * 按压、禁用时改变透明度的TextView，可在布局中设置圆角
 */
public class AlphaTextView extends AppCompatTextView {

    public AlphaViewHelper alphaViewHelper;
    public RoundLayoutHelper shapeHelper;

    public AlphaTextView(Context context) {
        super(context);
        // The constructors do not chain, so each builds its own shape helper after super with its
        // own attrs and style; this one passes null and 0.
        shapeHelper = new RoundLayoutHelper(context, null, 0, this);
    }

    public AlphaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shapeHelper = new RoundLayoutHelper(context, attrs, 0, this);
    }

    public AlphaTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shapeHelper = new RoundLayoutHelper(context, attrs, defStyleAttr, this);
    }

    /**
     * Created on first use: the super constructor may call setEnabled or setPressed before this
     * class's fields are set.
     */
    public final AlphaViewHelper getAlphaViewHelper() {
        // Built on first use, whether that is a setPressed, a setEnabled or a direct call.
        if (alphaViewHelper == null) {
            alphaViewHelper = new AlphaViewHelper(this);
        }
        return alphaViewHelper;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // The helper runs after super.setPressed, so the view's pressed state is already updated.
        getAlphaViewHelper().onPressedChanged(this, pressed);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        getAlphaViewHelper().onEnabledChanged(this, enabled);
    }

    /**
     * Re-applies the outline after size or layout params were set in code.
     */
    public void refreshShape() {
        // Nothing here calls this automatically; callers that change size or layout params in code
        // must call it themselves.
        shapeHelper.applyOutline();
    }
}
