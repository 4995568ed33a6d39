/*
 * Data-binding class for a refreshable list screen: the constructor maps 15 view slots from the
 * root, passes slots 1 to 14 to the base binding, and keeps slot 0 as the CoordinatorLayout. Slot
 * 11's ViewStub goes in wrapped in a ViewStubProxy. With no variables, the dirty flag only marks a
 * pending pass; executeBindings clears it and forwards the pass to the stub's binding once one
 * exists.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pritario.talmenex.weight.LoadingImageView;
import com.pritario.refresh.SmartRefreshLayout;

public class RefreshListBinding extends BaseRefreshListBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    public final CoordinatorLayout mboundView0;

    public long mDirtyFlags;

    public RefreshListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    public RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot numbers: slot 14 is
        // the second argument, while slot 11 comes last as the stub proxy.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (RecyclerView) bindings[14], (AppCompatTextView) bindings[8], (RecyclerView) bindings[4], (LoadingImageView) bindings[12], (RelativeLayout) bindings[9], (LinearLayout) bindings[7], (AppCompatImageView) bindings[10], (RecyclerView) bindings[3], (SmartRefreshLayout) bindings[13], (RecyclerView) bindings[6], (CollapsingToolbarLayout) bindings[2], (RecyclerView) bindings[5], new ViewStubProxy((ViewStub) bindings[11]));
        this.mDirtyFlags = -1L;
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Needed before inflation so the proxy can create a binding for the stub's layout with
        // this binding as its container.
        this.emptyViewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // getBinding stays null until the stub has been inflated into a bound layout, so before
        // that only this binding's flag is cleared.
        if (this.emptyViewStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.emptyViewStub.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending; the constructor's -1 is replaced by 1 here.
            this.mDirtyFlags = 1;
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

    static {
        // Maps each view id to its slot index in the bindings array; the listed slots run 1 to 14.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131296359, 1);
        viewsWithIds.put(2131297482, 2);
        viewsWithIds.put(2131297185, 3);
        viewsWithIds.put(2131296622, 4);
        viewsWithIds.put(2131297519, 5);
        viewsWithIds.put(2131297378, 6);
        viewsWithIds.put(2131296950, 7);
        viewsWithIds.put(2131296524, 8);
        viewsWithIds.put(2131296906, 9);
        viewsWithIds.put(2131297104, 10);
        viewsWithIds.put(2131297566, 11);
        viewsWithIds.put(2131296754, 12);
        viewsWithIds.put(2131297257, 13);
        viewsWithIds.put(2131296455, 14);
    }
}
