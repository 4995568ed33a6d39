/*
 * Binds a layout with no variables: the constructor maps six views into an array, passes slots 0
 * to 5 to PriceFilterBinding, then runs the data binding dirty-flag cycle. invalidateAll marks the
 * binding dirty and requests a rebind, hasPendingBindings reports the flag, and executeBindings
 * only clears it, since nothing is written to the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.pirceseekbar.PriceSeekBar;

/**
 * Binding for window_screen_car, the price filter popup of the car screen: the price range text,
 * the range seek bar and the confirm button over a dimmed area that closes it.
 */
public class WindowScreenCarBinding extends PriceFilterBinding {

    /**
     * Slots 1 to 5 give the order in which the views reach the superclass constructor; slot 0 is
     * the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dividers_layout, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.price_seek_bar, 3);
        sViewsWithIds.put(R.id.min_price_text, 4);
        sViewsWithIds.put(R.id.confirm_button, 5);
    }

    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll sets it to 1; any non-zero value means pending.
     */
    public long mDirtyFlags = -1L;

    public final FrameLayout rootLayout;

    public WindowScreenCarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private WindowScreenCarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as the local field count matches onFieldChange having no observed field to
        // react to.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (DividersLinearLayout) bindings[1]
                , (View) bindings[2]
                , (PriceSeekBar) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AlphaTextView) bindings[5]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag marks the root view as belonging to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this lock, in hasPendingBindings and
        // executeBindings as well.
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
        // Accepts any variable id and ignores the value, as there is no variable to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
