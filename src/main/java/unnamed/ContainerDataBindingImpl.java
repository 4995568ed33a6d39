/*
 * Binds the base activity container, which declares no variables, so its work is keeping the
 * included title bar binding in step. Invalidation, pending checks, lifecycle owner and execution
 * are each forwarded to headerBinding. mDirtyFlags records this binding's own pending state, read
 * and written under a lock on this.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pritario.base.R;

/**
 * Binding of activity_base, BaseActivity's container: slot 0 is the root, 1 the root_layout that
 * holds the screen, 2 the included base_title_bar header.
 */
public class ContainerDataBindingImpl extends ContainerDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Three slots, matching the count passed to mapBindings; slot 0's include entry puts
        // base_title_bar's binding at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"base_title_bar"}, new int[]{2}, new int[]{R.layout.base_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
    }

    /**
     * Starts at -1 (all bits set), so the binding counts as dirty until invalidateAll or
     * executeBindings replaces the value.
     */
    public long mDirtyFlags = -1L;

    public ContainerDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ContainerDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (FrameLayout) bindings[1], (ActivityBinding) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Links the header to this binding as its container before invalidateAll forwards to it.
        setContainedBinding(headerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first; only when they are clear does the
            // header's pending state decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return headerBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags here is the only work on this binding's side; the header then
            // runs its own bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerBinding);
    }
}
