/*
 * Binds a layout made of two WheelViews, with ids hour and min, inside a LinearLayoutCompat
 * container. The public constructor collects the root's three views into an array, where index 0
 * is the container and indexes 1 and 2 are the wheels registered in sViewsWithIds, and passes them
 * to the superclass. It has no variables or observable fields, so executeBindings only clears the
 * dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;

public class TimeWheelBinding extends WheelPickerBinding3 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 marks everything dirty until the first executeBindings; hasPendingBindings reports true
     * while the flag is nonzero.
     */
    public long mDirtyFlags = -1;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hour,1);
        sViewsWithIds.put(R.id.min,2);
    }

    public TimeWheelBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of views to collect; a null sIncludes means the layout has no included
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty, then requestRebind schedules executeBindings, which clears
            // the flag again.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, a field change never triggers a rebind.
        return false;
    }

    public TimeWheelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.pritario.base.weight.wheelview.WheelView) bindings[1]
                , (com.pritario.base.weight.wheelview.WheelView) bindings[2]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
        );
        // mapBindings has already located the container by its tag, so the tag is cleared here.
        this.container.setTag(null);

        setRootTag(root);
        // Called last, once the views are stored, so the first rebind sees the complete binding.
        invalidateAll();
    }
}
