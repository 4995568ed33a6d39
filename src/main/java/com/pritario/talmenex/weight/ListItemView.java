/*
 * Sets the background to the imported item_bg drawable while the layout is constructed.
 * initDefaults must run before applyBackground, because applyBackground reads the field that
 * initDefaults fills.
 */
package com.pritario.talmenex.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.DividersLinearLayout;

public class ListItemView extends DividersLinearLayout {

    public int backgroundRes;

    public ListItemView(Context context) {
        this(context, null);
    }

    public ListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults();
        applyBackground();
    }

    public final void initDefaults() {
        backgroundRes = R.drawable.item_bg;
    }

    public final void applyBackground() {
        setBackgroundResource(backgroundRes);
    }
}
