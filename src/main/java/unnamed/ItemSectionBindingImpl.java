/*
 * Holds the views of a section layout that has no bound variables. mapBindings fills ten slots:
 * nine go to the superclass and container keeps slot 0. invalidateAll and executeBindings only set
 * and clear a single dirty bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;

public class ItemSectionBindingImpl extends ItemSectionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view with id R.id.container goes into slot 1, not slot 0. It is therefore a
        // different view from the container field below, which is the root.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(com.google.android.material.R.id.title, 2);
        sViewsWithIds.put(2131297541, 3);
        sViewsWithIds.put(2131296502, 4);
        sViewsWithIds.put(2131296338, 5);
        sViewsWithIds.put(2131296335, 6);
        sViewsWithIds.put(2131296545, 7);
        sViewsWithIds.put(2131296407, 8);
        sViewsWithIds.put(2131297529, 9);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout container;

    public ItemSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 is slot 0 plus the nine ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, so the slots appear out
        // of sequence. Slot 1 is passed as a DividersLinearLayout and slot 2 as an
        // AppCompatTextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.pritario.base.weight.AlphaImageView) bindings[4]
            , (com.pritario.base.weight.DividersLinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.pritario.base.weight.AlphaTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The root FrameLayout in slot 0 is kept here instead of being passed to the superclass.
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit, so hasPendingBindings
                // is true until the next executeBindings.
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
