/*
 * Subclass of AutoHeightLayout whose soft keyboard height callback has an empty body, so keyboard
 * height changes trigger nothing here.
 */
package com.pritario.talmenex.weight;

import android.content.Context;
import android.util.AttributeSet;

public class InformationLayout extends AutoHeightLayout {

    public InformationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onSoftKeyboardHeightChanged(int softKeyboardHeight) {
    }
}
