/*
 * Data-binding class for a time-slot picker layout that includes two copies of an inner picker
 * layout and has views with the ids cancel, title and confirm. The constructors map the view tree
 * into seven slots, register the included bindings as contained children, and pass the views to
 * the base class. mDirtyFlags tracks this binding alone, while executeBindings,
 * hasPendingBindings, invalidateAll and setLifecycleOwner also forward to both children. A change
 * reported for local field 0 sets bit 1, for local field 1 bit 2, and invalidateAll sets 4.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.AlphaTextView;

public class TimeSlotPickerBinding extends TimeSlotPickerBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout buttonsLayout;
    public final LinearLayout contentLayout;
    public long mDirtyFlags = -1;

    static {
        // Both includes are placed inside the view in slot 1 and fill slots 2 and 3 of the
        // bindings array.
        sIncludes.setIncludes(1, new String[]{"layout_time_slot_picker", "layout_time_slot_picker"}, new int[]{2, 3}, new int[]{2131493214, 2131493214});
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 are the views passed to the base class as text views; slot 0 is the root.
        sViewsWithIds.put(R.id.cancel, 4);
        sViewsWithIds.put(com.google.android.material.R.id.title, 5);
        sViewsWithIds.put(R.id.confirm, 6);
    }

    public TimeSlotPickerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public final boolean onSecondSlotChanged(WheelPickerBinding3 wheelPickerBinding3, int fieldId) {
        // Only fieldId 0 is handled; any other change to the child is ignored and leaves the flags
        // untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onFirstSlotChanged(WheelPickerBinding3 wheelPickerBinding3, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // This binding sets no values of its own; executing it flushes whatever each child has
        // pending.
        ViewDataBinding.executeBindingsOn(this.firstSlotPicker);
        ViewDataBinding.executeBindingsOn(this.secondSlotPicker);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, so a rebind reaches the included
        // layouts.
        if (this.firstSlotPicker.hasPendingBindings()) {
            return true;
        }
        if (this.secondSlotPicker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 differs from the child bits 1 and 2, so a full invalidate stays distinguishable
            // from a child change.
            this.mDirtyFlags = 4;
        }
        this.firstSlotPicker.invalidateAll();
        this.secondSlotPicker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onFirstSlotChanged((WheelPickerBinding3) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onSecondSlotChanged((WheelPickerBinding3) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so both included bindings use the same lifecycle owner as this one.
        this.firstSlotPicker.setLifecycleOwner(lifecycleOwner);
        this.secondSlotPicker.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public TimeSlotPickerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 2, (AlphaTextView) bindings[4], (AlphaTextView) bindings[6], (WheelPickerBinding3) bindings[3], (WheelPickerBinding3) bindings[2], (AppCompatTextView) bindings[5]);
        // The super call has already stored both children; registering them ties their rebinds to
        // this binding.
        setContainedBinding(this.secondSlotPicker);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.buttonsLayout = (LinearLayout) bindings[1];
        this.buttonsLayout.setTag(null);
        setContainedBinding(this.firstSlotPicker);
        setRootTag(view);
        // Runs last, after both children are registered, because it also invalidates them.
        invalidateAll();
    }
}
