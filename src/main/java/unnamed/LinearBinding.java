/*
 * Binds a layout whose root is a LinearLayout to the views LinearBindingBase expects. mapBindings
 * fills a four-slot array, with the root in slot 0 and the three ids from sViewsWithIds in slots 1
 * to 3. The constructor passes slot 2 as an image view, slot 3 as a RecyclerView and slot 1 as a
 * text view. There are no variables, so the dirty flag only records a requested rebind:
 * invalidateAll sets it and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.AlphaImageView;

public class LinearBinding extends LinearBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297535, 1);
        sViewsWithIds.put(2131296502, 2);
        // The size 4 passed to mapBindings must stay one more than the highest slot in this table.
        sViewsWithIds.put(R.id.rlv, 3);
    }
    public long dirtyFlags = -1L;
    public final LinearLayout root;

    public LinearBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LinearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AlphaImageView) bindings[2]
            , (RecyclerView) bindings[3]
            , (AppCompatTextView) bindings[1]
            );
        this.root = (LinearLayout) bindings[0];
        // Clears the root's tag so that setRootTag can store this binding on it.
        this.root.setTag(null);
        setRootTag(root);
        // Called last, once every field is assigned, so the rebind request sees a fully wired
        // binding.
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
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
