/*
 * Extends AlphaImageView with an integer state that each instance copies from the static
 * defaultState when it is created and reports through getCurrentState. Changing defaultState
 * affects only instances created afterwards.
 */
package com.pritario.talmenex.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.pritario.base.weight.AlphaImageView;

public class ENPlayView extends AlphaImageView{

    public ENPlayView(Context context) {
        super(context);
    }

    public static int defaultState = 1;
    public int state = defaultState;

    public int getCurrentState() {
        return state;
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(int duration) {

    }

}
