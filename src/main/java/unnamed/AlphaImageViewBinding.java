/*
 * Binds a layout with two mapped views, a frame root and an image, and passes them to the base
 * constructor. No variables or observed fields exist, so invalidateAll only sets the dirty flag
 * and requests a rebind, hasPendingBindings reports that flag, and executeBindings just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.swipeback.AlphaFrameLayout;

public class AlphaImageViewBinding extends AlphaImageViewBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Key 2131296655 goes to slot 1 of the array mapBindings fills, and the constructor casts
        // that slot to AppCompatImageView.
        sViewsWithIds.put(2131296655, 1);
    }

    /**
     * Starts at -1 so every bit is set and a pass counts as pending before any invalidation.
     */
    public long mDirtyFlags = -1L;

    public AlphaImageViewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    public AlphaImageViewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatImageView)bindings[1], (AlphaFrameLayout)bindings[0]);
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
