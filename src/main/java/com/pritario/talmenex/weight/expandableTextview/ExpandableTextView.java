/*
 * Folds text to contractLines lines and unfolds it on tap, keeping the state in status.
 */
package com.pritario.talmenex.weight.expandableTextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that shows at most contractLines lines until tapped; a tap switches between
 * STATUS_CONTRACT and STATUS_EXPAND.
 */
public class ExpandableTextView extends AppCompatTextView {
    public int contractLines = 4;
    public StatusType status = StatusType.STATUS_CONTRACT;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts folded, matching the default status.
        setMaxLines(contractLines);
        // A change to contractLines takes effect only at the next setStatus.
        setOnClickListener(v -> setStatus(status == StatusType.STATUS_CONTRACT ? StatusType.STATUS_EXPAND : StatusType.STATUS_CONTRACT));
    }

    public void setStatus(StatusType status) {
        this.status = status;
        // Integer.MAX_VALUE removes the line limit when expanded.
        setMaxLines(status == StatusType.STATUS_EXPAND ? Integer.MAX_VALUE : contractLines);
    }

    public StatusType getStatus() {
        return status;
    }
}
