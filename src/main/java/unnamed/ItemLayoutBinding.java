/*
 * Data-binding class for a list item layout that declares no variables. It looks up seventeen
 * views once, hands sixteen of them to the base class and keeps the root LinearLayout itself.
 * Construction runs mapBindings with the static id table, tags the root and calls invalidateAll,
 * which sets a single dirty flag to 1 and requests a rebind. executeBindings later clears the flag
 * to 0, and hasPendingBindings reports whether that has happened yet.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;

public class ItemLayoutBinding extends ItemLayoutBindingBase {

    // Included layouts
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so these
     * ids fill slots 1 to 16.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296699, 1);
        sViewsWithIds.put(2131297535, 2);
        sViewsWithIds.put(2131296367, 3);
        sViewsWithIds.put(2131296373, 4);
        sViewsWithIds.put(2131296370, 5);
        sViewsWithIds.put(2131296502, 6);
        sViewsWithIds.put(2131296613, 7);
        sViewsWithIds.put(2131296363, 8);
        sViewsWithIds.put(2131297543, 9);
        sViewsWithIds.put(2131297198, 10);
        sViewsWithIds.put(2131297239, 11);
        sViewsWithIds.put(2131296801, 12);
        sViewsWithIds.put(2131297199, 13);
        sViewsWithIds.put(2131296652, 14);
        sViewsWithIds.put(2131296332, 15);
        sViewsWithIds.put(2131296601, 16);
    }

    @NonNull
    public final LinearLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = -1L;

    public ItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 17 sizes the array for slots 0 to 16. It must stay one more than the largest slot in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public ItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must be the slot the static block gave that view. For example, the first
        // argument is slot 15, and a cast to the wrong view type throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[15]
                , (FrameLayout) bindings[8]
                , (DividersLinearLayout) bindings[3]
                , (AppCompatTextView) bindings[5]
                , (AppCompatImageView) bindings[4]
                , (AlphaImageView) bindings[6]
                , (AlphaTextView) bindings[16]
                , (FrameLayout) bindings[7]
                , (FrameLayout) bindings[14]
                , (AppCompatImageView) bindings[1]
                , (LinearLayout) bindings[12]
                , (FrameLayout) bindings[10]
                , (FrameLayout) bindings[13]
                , (DividersLinearLayout) bindings[11]
                , (AppCompatTextView) bindings[2]
                , (FrameLayout) bindings[9]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The dirty flag starts at -1, and this sets it to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit used, and any non-zero value counts as pending.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled but stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all this step does; no view is written.
            mDirtyFlags = 0;
        }
    }
}
