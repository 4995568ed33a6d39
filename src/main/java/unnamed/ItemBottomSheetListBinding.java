/*
 * Maps a bottom-sheet list row's root, title and check mark into fields and runs the data-binding
 * dirty cycle with nothing to bind. The views with ids sit in slots 1 and 2 of a three-slot array;
 * the constructor clears the root's tag, stores the binding on the root and invalidates once.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_bottom_sheet_list (a ListBottomSheetDialog row): its title and the check
 * mark. No variables.
 */
public class ItemBottomSheetListBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(R.id.badge, 2);
    }

    /**
     * -1 marks everything dirty until invalidateAll sets 1 and executeBindings sets 0.
     */
    public long mDirtyFlags = -1L;

    public final FrameLayout rootLayout;
    public final TextView text;
    public final ImageView badge;

    public ItemBottomSheetListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemBottomSheetListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        // Only the root's tag is cleared; the two id-carrying views are found through
        // sViewsWithIds rather than by tag.
        this.rootLayout.setTag(null);
        this.text = (TextView) bindings[1];
        this.badge = (ImageView) bindings[2];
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
