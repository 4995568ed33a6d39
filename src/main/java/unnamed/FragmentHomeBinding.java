/*
 * Binds the home fragment's layout, which has no data variables. The constructor gathers the
 * layout's views into a 14-slot array and passes all 14 to the MagicIndicatorBinding superclass,
 * then marks the binding dirty. The dirty-flag methods share mDirtyFlags under a lock on this:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without updating any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.weight.magicindicator.MagicIndicator;

public class FragmentHomeBinding extends MagicIndicatorBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps a view id to its slot in the bindings array, with values 1 to 13; slot 0 is not listed
     * here. For example, the view with id R.id.layout_title lands in slot 2 and reaches the
     * superclass as a LinearLayoutCompat.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131296921, 1);
        viewIdMap.put(R.id.layout_title, 2);
        viewIdMap.put(2131297045, 3);
        viewIdMap.put(2131297044, 4);
        viewIdMap.put(2131296972, 5);
        viewIdMap.put(2131296461, 6);
        viewIdMap.put(2131297418, 7);
        viewIdMap.put(2131296820, 8);
        viewIdMap.put(2131296474, 9);
        viewIdMap.put(2131296472, 10);
        viewIdMap.put(2131296911, 11);
        viewIdMap.put(2131297104, 12);
        viewIdMap.put(2131297334, 13);
    }

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count 14 covers slot 0 plus the 13 slots named in viewIdMap, so every index the
        // other constructor casts exists.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIdMap));
    }

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MagicIndicator) bindings[6]
                , (AlphaTextView) bindings[10]
                , (AlphaImageView) bindings[9]
                , (RelativeLayout) bindings[8]
                , (FrameLayout) bindings[0]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[1]
                , (FrameLayout) bindings[5]
                , (LinearLayoutCompat) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatImageView) bindings[12]
                , (AppCompatTextView) bindings[13]
                , (View) bindings[7]
        );
        this.centerFrame.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so it replaces the all-ones start value of
        // mDirtyFlags with 1 and schedules the first executeBindings.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so both arguments are ignored and true is
        // returned for every id.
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
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
