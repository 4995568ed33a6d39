/*
 * A ConstraintLayout subclass with no behavior of its own; all three constructors pass straight to
 * the parent, so it inflates like a plain ConstraintLayout.
 */
package com.pritario.talmenex.weight.list;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ListItemView extends ConstraintLayout {
    public ListItemView(Context context) {
        super(context);
    }

    public ListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
