/*
 * Turns an inflated fragment_remove_fans tree into a binding. The avatar and the remove container
 * go up to IconFrameBinding, the root stays here, and a minimal dirty-flag cycle meets
 * ViewDataBinding's contract. With no variables or observables, invalidating only schedules a
 * rebind that clears the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_remove_fans: the fan's avatar and the remove button of UserAvatarDialog.
 */
public class FragmentRemoveFansBinding extends IconFrameBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.remove_fans_icon, 1);
        sViewsWithIds.put(R.id.remove_fans_container, 2);
    }


    /**
     * -1 keeps the binding dirty until the constructor's invalidateAll sets 1, and executeBindings
     * resets it to 0. It is read and written under this object's lock.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public FragmentRemoveFansBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentRemoveFansBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slots 1 and 2 come from the layout; the four other IconFrameBinding arguments
        // receive null.
        super(bindingComponent, root, 0, null, (AppCompatImageView) bindings[1], (FrameLayout) bindings[2], null, null, null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the scheduled executeBindings has run after the latest
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout has no variables, so there is nothing to write to the views.
            mDirtyFlags = 0;
        }
    }
}
