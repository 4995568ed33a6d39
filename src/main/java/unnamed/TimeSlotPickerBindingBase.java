/*
 * Holds typed references to the time slot sheet's views, set once by the constructor; the two slot
 * pickers are nested bindings, not plain views.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaTextView;

/**
 * Views of the time slot sheet: cancel, title and confirm, and the bindings of its two included
 * slot pickers.
 */
public abstract class TimeSlotPickerBindingBase extends ViewDataBinding {

    public final AlphaTextView cancel;
    public final AlphaTextView confirm;
    /**
     * TimeSlotSelectDialog reads firstSlotPicker as the start and secondSlotPicker as the end,
     * reaching each one's wheels through its root.
     */
    public final WheelPickerBinding3 secondSlotPicker;
    public final WheelPickerBinding3 firstSlotPicker;
    public final AppCompatTextView title;

    public TimeSlotPickerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , AlphaTextView cancel
            , AlphaTextView confirm
            , WheelPickerBinding3 secondSlotPicker
            , WheelPickerBinding3 firstSlotPicker
            , AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.confirm = confirm;
        this.secondSlotPicker = secondSlotPicker;
        this.firstSlotPicker = firstSlotPicker;
        this.title = title;
    }
}
