/*
 * Binds a layout whose root is a LinearLayout and which has no bound variables or child views with
 * ids. The constructor maps the view tree into a one-slot array, keeps slot 0 as rootLayout, ties
 * the binding to the root and calls invalidateAll. dirtyFlags is the only state: invalidateAll
 * sets it and asks for a rebind, hasPendingBindings reports it, and executeBindings clears it
 * without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContainerBinding extends ContainerBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    // views
    @NonNull
    public final LinearLayout rootLayout;

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use when they
        // write them.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts with every bit set, so a new binding reports pending work even before the
     * constructor's invalidateAll narrows it to bit 0.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    static {
        viewsWithIds = null;
    }

    public ContainerBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of size 1 holds only the root; includes and viewsWithIds are both null, so no
        // included layouts or child ids are looked up.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 1, includes, viewsWithIds));
    }

    public ContainerBinding(
            DataBindingComponent bindingComponent, View root
            , Object[] bindings
    ) {
        super(bindingComponent, root
                , 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
