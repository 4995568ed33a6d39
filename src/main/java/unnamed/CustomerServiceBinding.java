/*
 * Holds the views of one layout for data binding. The short constructor has the library walk the
 * view tree into 30 slots, and the long one keeps slot 0 as the root layout and passes slots 1 to
 * 29, cast to their widget types, to the base class. No variables or observable fields are bound,
 * so a rebind only clears the dirty flags. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under the lock on this binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.R;
import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.base.weight.HeadImageView;
import com.pritario.base.weight.LoadingImageView;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;

public class CustomerServiceBinding extends LayoutBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled by the static block before any instance is built, because class initialisation runs
     * first. mapBindings uses it to place each view it finds by id into its slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout rootLayout;
    /**
     * Nonzero means a rebind is pending. Every read and write of it takes the lock on this
     * binding.
     */
    public long mDirtyFlags;

    public CustomerServiceBinding(DataBindingComponent component, View root) {
        // The count 30 sizes the array: slot 0 holds the root and slots 1 to 29 hold the ids
        // listed in the static block. The other constructor reads those slots back.
        this(component, root, ViewDataBinding.mapBindings(component, root, 30, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a rebind only marks the binding clean, so hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0L;
        }

        return;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding dirty. requestRebind then schedules
            // executeBindings, which resets the value to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public CustomerServiceBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Each of slots 1 to 29 is cast exactly once, in the order the base constructor takes its
        // views. A cast throws ClassCastException if the layout has a different widget under that
        // id.
        super(component, root, 0, (AlphaImageView)bindings[14], (ProgressBar)bindings[29], (TextView)bindings[6], (HeadImageView)bindings[19], (AlphaImageView)bindings[9], (LinearLayout)bindings[5], (FrameLayout)bindings[27], (DividersLinearLayout)bindings[21], (FrameLayout)bindings[11], (AlphaFrameLayout)bindings[1], (FrameLayout)bindings[13], (FrameLayout)bindings[24], (FrameLayout)bindings[17], (View)bindings[20], (LoadingImageView)bindings[28], (SeekBar)bindings[7], (AlphaImageView)bindings[16], (AlphaImageView)bindings[12], (View)bindings[10], (AlphaFrameLayout)bindings[4], (AppCompatImageView)bindings[3], (AppCompatImageView)bindings[2], (AppCompatTextView)bindings[15], (TextView)bindings[8], (AppCompatImageView)bindings[25], (ProgressBar)bindings[26], (TextView)bindings[22], (TextView)bindings[23], (AlphaTextView)bindings[18]);
        mDirtyFlags = -1L;

        this.rootLayout = ((RelativeLayout)bindings[0]);
        // Clears the root's tag so it no longer carries the layout's binding tag. setRootTag then
        // links this binding to the root view so the binding can be looked up from it.
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        // Replaces the -1 set above with 1 and requests the first rebind.
        this.invalidateAll();
    }

    // Maps view ids to their index in the bindings array
    static {
        // Keys are resource ids, two of them taken from the Material R class. Values are the slot
        // numbers 1 to 29, and each number is used once.
        sViewsWithIds.put(2131296974, 1);
        sViewsWithIds.put(2131297455, 2);
        sViewsWithIds.put(2131297454, 3);
        sViewsWithIds.put(2131297413, 4);
        sViewsWithIds.put(2131296807, 5);
        sViewsWithIds.put(2131296557, 6);
        sViewsWithIds.put(2131297192, 7);
        sViewsWithIds.put(2131297493, 8);
        sViewsWithIds.put(2131296715, 9);
        sViewsWithIds.put(2131297407, 10);
        sViewsWithIds.put(2131296969, 11);
        sViewsWithIds.put(R.id.start, 12);
        sViewsWithIds.put(2131296978, 13);
        sViewsWithIds.put(2131296385, 14);
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(2131297349, 16);
        sViewsWithIds.put(2131296981, 17);
        sViewsWithIds.put(2131297535, 18);
        sViewsWithIds.put(2131296699, 19);
        sViewsWithIds.put(2131297018, 20);
        sViewsWithIds.put(2131296932, 21);
        sViewsWithIds.put(2131297510, 22);
        sViewsWithIds.put(2131297511, 23);
        sViewsWithIds.put(2131296980, 24);
        sViewsWithIds.put(2131297494, 25);
        sViewsWithIds.put(2131297495, 26);
        sViewsWithIds.put(2131296888, 27);
        sViewsWithIds.put(2131297019, 28);
        sViewsWithIds.put(2131296414, 29);
    }

}
