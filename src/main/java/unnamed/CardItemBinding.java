/*
 * Binds a card layout whose views mapBindings gathers into seven slots, each cast to its widget
 * type for the base constructor. No variables or observed fields are declared, so invalidateAll
 * only sets the dirty flag and requests a rebind, and executeBindings just clears the flag that
 * hasPendingBindings reads.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;

public class CardItemBinding extends CardItemBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six keys fill slots 1 to 6; slot 0 is not in this table and is cast to FrameLayout in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296463, 1);
        sViewsWithIds.put(2131296446, 2);
        sViewsWithIds.put(2131296451, 3);
        sViewsWithIds.put(2131296699, 4);
        sViewsWithIds.put(2131297534, 5);
        sViewsWithIds.put(2131297533, 6);
    }

    public long mDirtyFlags = -1L;

    public CardItemBinding(DataBindingComponent bindingComponent, View view) {
        // Seven is one more than the highest slot in the table, so indices 0 to 6 all exist for
        // the casts below.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public CardItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slots reach the base in the order 2, 3, 1, 4, 0, 6, 5, not by number, so reordering
        // these arguments changes which view each base field receives.
        super(bindingComponent, view, 0, (AppCompatImageView)bindings[2], (TextView)bindings[3], (CardView)bindings[1], (AlphaImageView)bindings[4], (FrameLayout)bindings[0], (TextView)bindings[6], (TextView)bindings[5]);
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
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
}
