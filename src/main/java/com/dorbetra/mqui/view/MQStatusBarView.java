/*
 * Plain View subclass whose one- and two-argument constructors chain to the three-argument one,
 * passing null attributes and default style 0; it adds no behavior of its own.
 */
package com.dorbetra.mqui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MQStatusBarView extends View {

    public MQStatusBarView(Context context) {
        this(context, null);
    }

    public MQStatusBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MQStatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
