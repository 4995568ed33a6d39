/*
 * Data-binding class for a time-slot dialog that holds two included "layout_time_slot_picker"
 * bindings, each inside its own DividersLinearLayout, plus title-bar and confirm views. The two
 * included bindings are registered as contained bindings. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to rightWheel and leftWheel, so the children
 * rebind along with this binding. Changes reported for local field 0 or 1 set bit 0 or 1 of
 * mDirtyFlags, and invalidateAll sets bit 2. setVariable stores nothing and reports success for
 * any id.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;

public class TimeSlotDialogBinding extends TitleBarBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: root 0, picker layouts 1 and 2, included pickers 3 and 4, and the id views 5
        // to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The picker included in the view at slot 1 is bound into slot 3, and the one in slot 2
        // into slot 4.
        sIncludes.setIncludes(1, new String[]{"layout_time_slot_picker"}, new int[]{3}, new int[]{2131493214});
        sIncludes.setIncludes(2, new String[]{"layout_time_slot_picker"}, new int[]{4}, new int[]{2131493214});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 5);
        sViewsWithIds.put(R.id.layout_title, 6);
        sViewsWithIds.put(com.google.android.material.R.id.title, 7);
        sViewsWithIds.put(R.id.confirm, 8);
    }

    public long mDirtyFlags = -1L;

    // views
    public final ConstraintLayout rootLayout;
    public final DividersLinearLayout startPickerLayout;
    public final DividersLinearLayout endPickerLayout;


        /**
         * Only field id 0 counts as a change: it sets dirty bit 0 and returns true. Any other id
         * returns false and leaves the flags alone.
         */
        public final boolean onStartPickerChanged(WheelPickerBinding3 startPickerBinding, int variableId) {
            switch(variableId) {
                case 0: {
                        synchronized(this) {
                            mDirtyFlags |= (1L << 0);
                    }
                    return true;
                }
            }
            return false;
        }

        /**
         * Same as onStartPickerChanged, but sets bit 1, so the two children's changes stay
         * distinguishable.
         */
        public final boolean onEndPickerChanged(WheelPickerBinding3 endPickerBinding, int variableId) {
            switch(variableId) {
                case 0: {
                        synchronized(this) {
                            mDirtyFlags |= (1L << 1);
                    }
                    return true;
                }
            }
            return false;
        }



    public TimeSlotDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public TimeSlotDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 local fields, one for each wheel. The slot order of the arguments must match
        // the superclass constructor's parameters.
        super(bindingComponent, root, 2
            , (AlphaTextView) bindings[8]
            , (WheelPickerBinding3) bindings[4]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[5]
            , (WheelPickerBinding3) bindings[3]
            , (AppCompatTextView) bindings[7]
            );
        this.setContainedBinding(this.leftWheel);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startPickerLayout = (DividersLinearLayout) bindings[1];
        this.startPickerLayout.setTag(null);
        this.endPickerLayout = (DividersLinearLayout) bindings[2];
        this.endPickerLayout.setTag(null);
        this.setContainedBinding(this.rightWheel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidating the children as well makes the whole dialog, wheels included,
                // rebind.
                mDirtyFlags = 0x4L;
        }
        rightWheel.invalidateAll();
        leftWheel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding's flags are nonzero or either child still has pending bindings.
        if (rightWheel.hasPendingBindings()) {
            return true;
        }
        if (leftWheel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 goes to the start handler and 1 to the end handler; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onStartPickerChanged((WheelPickerBinding3) object, fieldId);
            case 1 :
                return onEndPickerChanged((WheelPickerBinding3) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same lifecycle owner as this binding.
        rightWheel.setLifecycleOwner(lifecycleOwner);
        leftWheel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Own flags are cleared first, then each child runs its own pending bindings.
        executeBindingsOn(rightWheel);
        executeBindingsOn(leftWheel);
    }
}
