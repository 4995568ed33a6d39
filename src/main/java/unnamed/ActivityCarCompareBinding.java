/*
 * Binds the car comparison layout onto the UserListBinding view set. mapBindings fills an
 * eleven-slot array; ten of the id-mapped views are handed to the UserListBinding constructor, and
 * only the root stays in this class. A single dirty bit, set by invalidateAll and cleared by
 * executeBindings, is the whole rebinding state, because the layout binds no expressions.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.talmenex.R;

/**
 * Binding for activity_car_compare: header with add / edit / cancel, the compared cars and the bottom action.
 */
public class ActivityCarCompareBinding extends UserListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 10 are not passed to the parent in slot order, so changing a slot number here
        // means changing the matching cast in the super call.
        sViewsWithIds.put(R.id.frameHeader, 1);
        sViewsWithIds.put(R.id.header_title, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.frameContent, 4);
        sViewsWithIds.put(R.id.imageAvatar, 5);
        sViewsWithIds.put(R.id.textAction, 6);
        sViewsWithIds.put(R.id.viewDivider, 7);
        sViewsWithIds.put(R.id.recyclerUsers, 8);
        sViewsWithIds.put(R.id.layoutDividers, 9);
        sViewsWithIds.put(R.id.textTitle, 10);
    }

    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public ActivityCarCompareBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityCarCompareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is fixed by the UserListBinding constructor: slot 3 (cancel) comes
        // first, then 10, 6, 5, 9, 4, 8, 1, 2 and 7. A slot in the wrong position either fails its
        // cast or fills the wrong parent field.
        super(bindingComponent, root, 0, (AlphaTextView) bindings[3], (AlphaTextView) bindings[10], (AlphaTextView) bindings[6], (AlphaImageView) bindings[5], (DividersLinearLayout) bindings[9], (FrameLayout) bindings[4], (RecyclerView) bindings[8], (FrameLayout) bindings[1], (AppCompatTextView) bindings[2], (View) bindings[7]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the flag is set and a rebind requested only after every field and the
        // root tag are in place.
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
