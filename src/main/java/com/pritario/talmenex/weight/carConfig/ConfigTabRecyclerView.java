/*
 * A RecyclerView whose dispatchTouchEvent always returns false without calling super, so touches
 * neither scroll it nor reach its rows, and an unhandled down is left to its parent.
 */
package com.pritario.talmenex.weight.carConfig;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class ConfigTabRecyclerView extends RecyclerView {
    public ConfigTabRecyclerView(Context context) {
        super(context);
    }

    public ConfigTabRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConfigTabRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return false;
    }
}
