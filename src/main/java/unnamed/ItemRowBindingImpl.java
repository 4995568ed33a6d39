/*
 * Holds the views of a row layout that has no bound variables. mapBindings collects nine slots:
 * the superclass receives eight of them and rootLayout keeps slot 0. A rebind has nothing to
 * update beyond clearing the single dirty bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;

public class ItemRowBindingImpl extends ItemRowBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each entry puts the view with that id into the given slot. R.id.item goes to slot 1, and
        // slot 0, the root, is not listed.
        sViewsWithIds.put(R.id.item, 1);
        sViewsWithIds.put(2131296647, 2);
        sViewsWithIds.put(2131296451, 3);
        sViewsWithIds.put(2131297182, 4);
        sViewsWithIds.put(2131296923, 5);
        sViewsWithIds.put(2131297163, 6);
        sViewsWithIds.put(2131297164, 7);
        sViewsWithIds.put(2131296572, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ItemRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 covers slot 0 plus the eight ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed out of numeric order because the casts follow the superclass
        // constructor's parameters. Reordering them would put views into the wrong fields or make
        // a cast fail.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.pritario.base.weight.AlphaImageView) bindings[8]
            , (com.pritario.base.weight.AlphaTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (com.pritario.base.weight.DividersLinearLayout) bindings[5]
            , (com.pritario.base.weight.AlphaImageView) bindings[6]
            , (com.pritario.base.weight.AlphaTextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag, and invalidateAll then schedules the first
        // rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the bits under the lock leaves hasPendingBindings false after this
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
