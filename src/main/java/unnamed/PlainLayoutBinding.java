package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings whose layouts have no variables or expressions. The subclass maps its views;
 * this clears the root's layout tag, stores the binding on the root and keeps the one dirty flag
 * that invalidateAll sets and executeBindings clears.
 */
public abstract class PlainLayoutBinding extends ViewDataBinding {

    public long mDirtyFlags = -1L;

    public PlainLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this((Object) bindingComponent, root, 0);
    }

    /** For the abstract bases whose subclass maps the views and passes them up. */
    public PlainLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables: every id is accepted and ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
