/*
 * Detects the soft keyboard opening and closing by reading the Activity window's visible display
 * frame on every global layout pass while the view is attached. The first pass fixes fullHeight as
 * the baseline bottom edge, and later passes treat the shortfall from that baseline as the
 * keyboard height. Registered OnResizeListeners are told only when that height changes:
 * onKeyboardShown for a positive height and onKeyboardHidden otherwise.
 */
package com.pritario.talmenex.weight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class SoftKeyboardSizeWatchLayout extends RelativeLayout {

    /**
     * -1 marks that no layout pass has been checked yet.
     */
    public int previousHeight = -1;
    public int keyboardHeight = -1;
    public int fullHeight = 0;
    public boolean keyboardShown = false;

    public List<OnResizeListener> listeners;

    public Context context;

    /**
     * Held in a field so the same instance can be removed in onDetachedFromWindow.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
        checkKeyboardVisibility();
    };

    public SoftKeyboardSizeWatchLayout(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    private void checkKeyboardVisibility(){
        Rect r = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        // The baseline is taken once, from the first pass, so the keyboard is taken to be hidden
        // at that moment.
        if (fullHeight == 0) {
            fullHeight = r.bottom;
        }
        // The visible frame shrinks by the keyboard's height
        keyboardHeight = fullHeight - r.bottom;
        // With fullHeight 2000 and a visible bottom of 1200, keyboardHeight is 800; the first pass
        // only records it, and later passes report it only if it differs from the previous value.
        if (previousHeight == -1){
        }else if(keyboardHeight != previousHeight){
            if (keyboardHeight > 0){
                keyboardShown = true;
                if (listeners != null){
                    for (OnResizeListener l : listeners){
                        l.onKeyboardShown(keyboardHeight);
                    }
                }
            } else {
                keyboardShown = false;
                if (listeners != null){
                    for (OnResizeListener l : listeners){
                        l.onKeyboardHidden();
                    }
                }
            }
        }
        previousHeight = keyboardHeight;
    }

    public void addOnResizeListener(OnResizeListener listener){
        if (listeners == null){
            // The list is created on first use; nothing stops duplicates, so a listener added
            // twice is called twice.
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    public interface OnResizeListener {
        void onKeyboardShown(int height);
        void onKeyboardHidden();
    }
}
