/*
 * Binds one zoomable picture row: mapBindings places the picture and close views by id into slots
 * 1 and 2 with the root in 0, and the private constructor passes them to TouchScaleBinding2. A
 * dirty-flag word marks one pending pass after construction, and that pass only clears the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.example.touchtoscaleview.view.TouchToScaleLayout;
import com.pritario.talmenex.R;

/**
 * Binding for item_dynamic_image: one picture of a long-picture dynamic, shown at full width in a
 * layout that can be pinched to zoom.
 */
public class ItemDynamicImageBinding extends TouchScaleBinding2 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dynamic_image, 1);
        sViewsWithIds.put(R.id.dynamic_image_close, 2);
    }

    /**
     * Starts with all bits set, so hasPendingBindings is true before the first pass.
     */
    public long mDirtyFlags = -1L;

    public ItemDynamicImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemDynamicImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is picture, root layout, then close button, not slot order.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (TouchToScaleLayout) bindings[0],
                (AppCompatImageView) bindings[2]);
        this.touchLayout.setTag(null);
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
        // Accepts every id and ignores the value, so setting a variable never fails.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout has no variables, so there is nothing to write to the views.
            mDirtyFlags = 0;
        }
    }
}
