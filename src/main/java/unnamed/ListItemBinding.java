/*
 * Holds four ListItemView children under a LinearLayout root as typed fields, with no variables or
 * observable data. The id table maps four view ids to slots 1 to 4, and mapBindings fills a
 * five-slot array from it. The constructor passes those slots to the base class in the order 2, 3,
 * 1, 4 that its parameters take. Dirty state is one flag, set by invalidateAll and cleared by
 * executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListItemBinding extends ListItemBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296899, 1);
        sViewsWithIds.put(2131296823, 2);
        sViewsWithIds.put(2131296862, 3);
        sViewsWithIds.put(2131296991, 4);
    }
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public ListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four keyed rows.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange returns false for any input.
        super(bindingComponent, root, 0
            , (com.pritario.base.weight.list.ListItemView) bindings[2]
            , (com.pritario.base.weight.list.ListItemView) bindings[3]
            , (com.pritario.base.weight.list.ListItemView) bindings[1]
            , (com.pritario.base.weight.list.ListItemView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // The binding stays dirty until the scheduled executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
