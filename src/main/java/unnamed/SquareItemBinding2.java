/*
 * Binds an item layout whose root is a SquareRelativeLayout with one TextView child that has an
 * id. mapBindings fills a two-slot array from the view tree, and the second constructor passes
 * slot 1 to the base class and keeps slot 0 as rootLayout. With no variables, the only state is
 * dirtyFlags, which invalidateAll sets, hasPendingBindings reports and executeBindings clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;
import com.pritario.talmenex.weight.SquareRelativeLayout;

public class SquareItemBinding2 extends SquareItemBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    // views
    @NonNull
    public final SquareRelativeLayout rootLayout;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts with every bit set so a new binding counts as pending; invalidateAll then narrows it
     * to bit 0 and requests a rebind.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    static {
        // talmenex_tips takes slot 1 and the root takes slot 0, which gives the count of 2
        // passed to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.talmenex_tips, 1);
    }

    public SquareItemBinding2(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 2, includes, viewsWithIds));
    }

    public SquareItemBinding2(
            DataBindingComponent bindingComponent, View root
            , Object[] bindings
    ) {
        super(bindingComponent, root
                , 0
                , (TextView) bindings[1]
        );
        this.rootLayout = (SquareRelativeLayout) bindings[0];
        // Clears the root's plain tag, and setRootTag then links the binding to root so it can be
        // found from that view.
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
        // Clearing under the lock ends the pending state; no view is updated because nothing is
        // bound.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
