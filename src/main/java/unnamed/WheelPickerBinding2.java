/*
 * Data-binding class for a wheel-picker layout: a LinearLayout root with cancel and confirm text
 * views, a title and a WheelView, and no bindable variables. mapBindings fills a five-slot array
 * from viewsWithIds, and the constructor passes slots 1, 3, 4 and 2 to the base class in that
 * order, so the base's parameter order must stay in step with these slots.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.wheelview.WheelView;

public class WheelPickerBinding2 extends BaseWheelBinding2 {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set; invalidateAll sets it to 1, executeBindings clears it to 0, and
     * hasPendingBindings reports any non-zero value.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout root;

    static {
        viewsWithIds.put(R.id.cancel, 1);
        // The title id comes from the Material library's resources, not this module's R.
        viewsWithIds.put(com.google.android.material.R.id.title, 2);
        viewsWithIds.put(R.id.confirm, 3);
        viewsWithIds.put(2131296564, 4);
    }

    public WheelPickerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    public WheelPickerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AlphaTextView) bindings[1], (AlphaTextView) bindings[3],
                (WheelView) bindings[4], (AppCompatTextView) bindings[2]);
        this.root = (LinearLayout) bindings[0];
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
