/*
 * Data binding that maps 21 views of a layout into the base class's fields; no variables are
 * bound, so rebinding only resets the dirty flag. The static table tells mapBindings which binding
 * slot each view id fills, and the constructor casts those slots to their view types.
 * invalidateAll, hasPendingBindings and executeBindings then cycle mDirtyFlags between 1 and 0.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.talmenex.weight.FollowButton;

public class TalmeNexFollowBinding extends BaseTalmeNexFollowBinding  {

    /**
     * Maps view resource ids to slots 1 to 20 of the bindings array; slot 0 is the root, which
     * needs no id.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296838, 1);
        sViewsWithIds.put(2131296981, 2);
        sViewsWithIds.put(2131296871, 3);
        sViewsWithIds.put(2131296699, 4);
        sViewsWithIds.put(2131296801, 5);
        sViewsWithIds.put(2131296372, 6);
        sViewsWithIds.put(2131296448, 7);
        sViewsWithIds.put(2131296904, 8);
        sViewsWithIds.put(2131296377, 9);
        sViewsWithIds.put(2131296374, 10);
        sViewsWithIds.put(2131296659, 11);
        sViewsWithIds.put(R.id.content, 12);
        sViewsWithIds.put(2131296808, 13);
        sViewsWithIds.put(2131296890, 14);
        sViewsWithIds.put(2131297023, 15);
        sViewsWithIds.put(2131296979, 16);
        sViewsWithIds.put(2131297492, 17);
        sViewsWithIds.put(2131296556, 18);
        sViewsWithIds.put(2131296999, 19);
        sViewsWithIds.put(2131297003, 20);
    }
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * -1 marks all work as pending until the first executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public TalmeNexFollowBinding(DataBindingComponent bindingComponent, View root) {
        // 21 slots: the root at 0 plus the 20 ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public TalmeNexFollowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must match the base constructor's parameter order; a table entry moved
        // to another slot would be cast to the wrong view type or land in the wrong field.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[9], (View) bindings[7], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[18], (FollowButton) bindings[11], (AppCompatImageView) bindings[4], (FrameLayout) bindings[5], (LinearLayout) bindings[13], (RelativeLayout) bindings[0], (LinearLayout) bindings[1], (RelativeLayout) bindings[3], (DividersLinearLayout) bindings[14], (LinearLayout) bindings[8], (DividersLinearLayout) bindings[16], (DividersLinearLayout) bindings[2], (AppCompatTextView) bindings[19], (View) bindings[20], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[17]);

        // The root, also passed from slot 0 as a RelativeLayout, has its tag cleared before
        // setRootTag tags it with this binding.
        this.rootView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing anything.
        return true;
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
