/*
 * Binds a settings layout that declares no variables. It casts the views found by id into the
 * fields its superclass takes and keeps only a dirty flag. invalidateAll marks the binding dirty
 * and requests a rebind. executeBindings just clears the flag, and hasPendingBindings reports
 * whether that has happened yet.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.list.ListItemView;
import com.dorbetra.mediaplayer.R;

public class SettingsItemsBinding extends AbstractSettingsItemsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the array that mapBindings fills; slot 0 holds the root
        // layout and is not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pin_7f090244, 1);
        sViewsWithIds.put(R.id.setting_text, 2);
        sViewsWithIds.put(R.id.pin_7f0902d6, 3);
        sViewsWithIds.put(R.id.sign, 4);
        sViewsWithIds.put(R.id.pin_7f090238, 5);
        sViewsWithIds.put(R.id.pin_7f0902a3, 6);
    }

    /**
     * -1 starts with every bit set, so a new binding counts as pending.
     */
    public long mDirtyFlags = -1L;

    public SettingsItemsBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the array length: the root plus the six ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public SettingsItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass constructor's parameter order, not slot order; a view of the
        // wrong type throws ClassCastException here.
        super(bindingComponent, root, 0
                , (AlphaImageView) bindings[1]
                , (ListItemView) bindings[3]
                , (ListItemView) bindings[6]
                , (ListItemView) bindings[5]
                , (ListItemView) bindings[4]
                , (AppCompatTextView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            default:
                // Any variable id is accepted and ignored, because the layout has nothing to set.
                return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public final RelativeLayout rootLayout;

}
