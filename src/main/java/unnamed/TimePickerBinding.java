/*
 * Data-binding class for a time picker layout. The layout has a title bar with cancel and confirm,
 * wheels for year, month, day, hour, minute and second, and two selectable show options with
 * selection marks. Views are looked up once through mapBindings with the static id table, and
 * seventeen go to the base class while the ConstraintLayout root stays here. No variables are
 * bound. A single dirty flag is set by invalidateAll, which the constructor calls, and cleared by
 * executeBindings. hasPendingBindings reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;
import com.pritario.base.weight.wheelview.WheelView;

public class TimePickerBinding extends TimePickerBindingBase {

    // Included layouts
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots 1 to 17, with slot 0 kept for the root. The title id comes from
     * the material library's R class, not the app's.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.layout_title, 2);
        sViewsWithIds.put(com.google.android.material.R.id.title, 3);
        sViewsWithIds.put(R.id.confirm, 4);
        sViewsWithIds.put(R.id.time_picker, 5);
        sViewsWithIds.put(R.id.year, 6);
        sViewsWithIds.put(R.id.line_year, 7);
        sViewsWithIds.put(R.id.month, 8);
        sViewsWithIds.put(R.id.line_month, 9);
        sViewsWithIds.put(R.id.day, 10);
        sViewsWithIds.put(R.id.hour, 11);
        sViewsWithIds.put(R.id.min, 12);
        sViewsWithIds.put(R.id.second, 13);
        sViewsWithIds.put(R.id.item_show_all, 14);
        sViewsWithIds.put(R.id.show_all_select, 15);
        sViewsWithIds.put(R.id.item_show_oneself, 16);
        sViewsWithIds.put(R.id.show_oneself_select, 17);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = -1L;

    public TimePickerBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the root plus the 17 mapped views, so it must grow if a slot is added.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public TimePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in slot order. Each index must be the slot the static block gave
        // that view. For example, the first argument is bindings[4], R.id.confirm, and the next is
        // bindings[10], R.id.day.
        super(bindingComponent, root, 0
                , (AlphaTextView) bindings[4]
                , (WheelView) bindings[10]
                , (WheelView) bindings[11]
                , (AlphaFrameLayout) bindings[14]
                , (AlphaFrameLayout) bindings[16]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[1]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[7]
                , (WheelView) bindings[12]
                , (WheelView) bindings[8]
                , (WheelView) bindings[13]
                , (AppCompatImageView) bindings[15]
                , (AppCompatImageView) bindings[17]
                , (LinearLayout) bindings[5]
                , (AppCompatTextView) bindings[3]
                , (WheelView) bindings[6]
        );
        // The root is slot 0 and is kept here instead of being passed to the base class.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 marks a pending rebind. The field starts at -1, so it is already non-zero before
            // this runs.
            mDirtyFlags = 1;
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
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding step; no view is written.
            mDirtyFlags = 0;
        }
    }
}
