package com.pritario.talmenex.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Turns the keyboard show and hide reports of SoftKeyboardSizeWatchLayout into overridable
 * steps: onSoftKeyboardPop calls onSoftKeyboardOpened, which reports a new keyboard height once
 * through onSoftKeyboardHeightChanged; onSoftKeyboardClose calls onSoftKeyboardClosed.
 */
public class AutoHeightLayout extends SoftKeyboardSizeWatchLayout implements SoftKeyboardSizeWatchLayout.OnResizeListener {

    public int softKeyboardHeight;

    public AutoHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnResizeListener(this);
    }

    @Override
    public void onKeyboardShown(int height) {
        onSoftKeyboardPop(height);
    }

    @Override
    public void onKeyboardHidden() {
        onSoftKeyboardClose();
    }

    public void onSoftKeyboardPop(int height) {
        onSoftKeyboardOpened(height);
    }

    public void onSoftKeyboardClose() {
        onSoftKeyboardClosed();
    }

    /**
     * Repeats of the same height are not reported again.
     */
    public void onSoftKeyboardOpened(int keyboardHeight) {
        if (softKeyboardHeight != keyboardHeight) {
            softKeyboardHeight = keyboardHeight;
            onSoftKeyboardHeightChanged(keyboardHeight);
        }
    }

    public void onSoftKeyboardClosed() {
    }

    public void onSoftKeyboardHeightChanged(int height) {
    }

    public boolean isSoftKeyboardPop() {
        return isKeyboardShown();
    }
}
