/*
 * Data-binding class for a layout with a LinearLayout root that holds a MagicIndicator and a
 * RecyclerView, and has no bindable variables. mapBindings fills a three-slot array with the root
 * at slot 0 and the two ids from viewsWithIds at slots 1 and 2, which the constructor hands to the
 * base class. The dirty flags only track whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.weight.magicindicator.MagicIndicator;

public class IndicatorListBinding extends BaseIndicatorBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 1;
     * executeBindings clears it to 0.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout root;

    static {
        viewsWithIds.put(2131297416, 1);
        viewsWithIds.put(2131296445, 2);
    }

    public IndicatorListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public IndicatorListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (MagicIndicator) bindings[1]);
        this.root = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag links this binding to the passed root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as set.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
