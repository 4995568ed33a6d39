/*
 * Keeps the parent's keyboard-closed handling and adds a log line, but overrides the
 * keyboard-opened callback with an empty body, so the parent's opened handling never runs.
 */
package com.pritario.talmenex.weight;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.Logger;

public class CommentParentLayout extends AutoHeightLayout {

    public CommentParentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {
    }

    @Override
    public void onSoftKeyboardClosed() {
        super.onSoftKeyboardClosed();
        Logger.log("软键盘关闭了");
    }
}
