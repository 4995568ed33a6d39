/*
 * Binds a LinearLayout holding a HeadImageView, three ConstraintLayouts and a text view to typed
 * fields, with nothing to evaluate at bind time. mapBindings fills a six-slot array from the id
 * table. Slot 0 becomes the root, and slots 1 to 5 go to the base class in its parameter order.
 * invalidateAll sets the single dirty flag and executeBindings clears it; hasPendingBindings only
 * reports that flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HeadItemBinding extends HeadItemBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296981, 1);
        sViewsWithIds.put(2131296699, 2);
        sViewsWithIds.put(2131297535, 3);
        sViewsWithIds.put(2131296944, 4);
        sViewsWithIds.put(2131296827, 5);
    }
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public HeadItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the five views keyed in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public HeadItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slots 2, 5, 4, 1 and 3 in that order. 0 observed fields means
        // onFieldChange has nothing to route.
        super(bindingComponent, root, 0
            , (com.pritario.base.weight.HeadImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Sets the flag to 1 and schedules the first rebind.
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
        // Reports every id as set while storing nothing.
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
