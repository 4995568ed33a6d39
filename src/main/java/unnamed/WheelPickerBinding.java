/*
 * Binding for a wheel picker layout that has no variables. mapBindings fills a seven-slot array,
 * with slot 0 the root and slots 1 to 6 the views listed in sViewsWithIds. The second constructor
 * casts those slots into the base binding's fields. The dirty flag records only whether a rebind
 * is pending; executeBindings just clears it, and invalidateAll sets it and requests a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.wheelview.WheelView;

public class WheelPickerBinding extends BaseWheelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.control, 1);
        sViewsWithIds.put(R.id.layout_title, 2);
        sViewsWithIds.put(com.google.android.material.R.id.title, 3);
        sViewsWithIds.put(R.id.confirm, 4);
        sViewsWithIds.put(R.id.center, 5);
        sViewsWithIds.put(R.id.right, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1, so a new binding reports pending work until executeBindings first sets it to
     * 0.
     */
    public long mDirtyFlags = -1L;

    public WheelPickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings return true until the next
            // executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and stores nothing.
        return true;
    }

    public WheelPickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: 5 center, 4 confirm, 6
        // right, 2 layout_title, 1 control, 3 title. Each cast must match the view type found at
        // that slot.
        super(bindingComponent, root, 0,
                (WheelView) bindings[5], (AlphaTextView) bindings[4],
                (WheelView) bindings[6], (RelativeLayout) bindings[2],
                (RelativeLayout) bindings[1], (AppCompatTextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root's tag is cleared first, so setRootTag can attach this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }
}
