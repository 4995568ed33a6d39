package com.pritario.talmenex.weight.carConfig;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.pritario.base.weight.SwitchView;

/**
 * The "hide identical" switch of the configuration table: unlike SwitchView it turns itself on a
 * tap, and reports each change to its listener. setOn from code does not report.
 */
public class DifferenceSwitch extends SwitchView {

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(View view, boolean isOn);
    }

    public OnSwitchStateChangeListener listener;

    public DifferenceSwitch(Context context) {
        this(context, null);
    }

    public DifferenceSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            setOn(!isOn(), true);
            if (listener != null) {
                listener.onSwitchStateChange(this, isOn());
            }
        });
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        this.listener = listener;
    }
}
