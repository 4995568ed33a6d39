/*
 * Binds a RelativeLayout page holding a FrameLayout, image views, an AlphaFrameLayout, a
 * RecyclerView, a text view and a plain View to typed fields, with nothing evaluated at bind time.
 * Eight view ids, five taken from R.id and three written as literal numbers, map to slots 1 to 8
 * of a nine-slot array filled by mapBindings. Slot 0 is the root. invalidateAll and
 * executeBindings only move the single dirty flag that hasPendingBindings reports.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;

public class ToolbarPageBinding extends ToolbarPageBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Literal ids and R.id constants share one table. SparseIntArray.put replaces an existing key,
     * so two equal ids would leave only the later slot.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296807, 1);
        sViewsWithIds.put(2131296411, 2);
        sViewsWithIds.put(2131296502, 3);
        sViewsWithIds.put(R.id.title_view, 4);
        sViewsWithIds.put(R.id.select, 5);
        sViewsWithIds.put(R.id.toolbar_line, 6);
        sViewsWithIds.put(R.id.rlv, 7);
        sViewsWithIds.put(R.id.image, 8);
    }
    public final RelativeLayout rootLayout;

    /**
     * -1 leaves every bit set until the constructor's invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    public ToolbarPageBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight keyed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ToolbarPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base class in its parameter order, not numeric order: 2, 3, 8, 1, 7, 5,
        // 4, 6.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (com.pritario.base.weight.AlphaImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.pritario.base.weight.swipeback.AlphaFrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.pritario.base.weight.AlphaImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
