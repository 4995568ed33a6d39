/*
 * Binds a layout that has six child views with ids under a root, exposes them as typed fields
 * through the superclass, and holds no variables or expressions. The constructor maps seven views
 * from the root, with the root in slot 0 and the ids in sViewsWithIds filling slots 1 to 6, then
 * passes them to the superclass in the order it expects. mDirtyFlags tracks whether a rebind is
 * pending: invalidateAll sets it, executeBindings clears it, and nothing else changes it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;

public class ContentLayoutBinding extends ItemHeaderBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The count of 7 passed to mapBindings
     * covers these six views plus the root in slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(com.google.android.material.R.id.title, 2);
        sViewsWithIds.put(R.id.next, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.agree, 5);
        sViewsWithIds.put(R.id.agree_text, 6);
    }

    public ContentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ContentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (LinearLayout) bindings[4], (DividersLinearLayout) bindings[1], (RelativeLayout) bindings[0], (AppCompatImageView) bindings[5], (AlphaTextView) bindings[6], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
