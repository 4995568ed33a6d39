/*
 * Maps the inflated comment list page onto fields: the constructor builds a 15-slot array, hands
 * the fourteen listed views plus the root to ListPageBinding, and keeps the root a second time as
 * rootLayout. The layout has no variables, so rebinding only clears the dirty flags that
 * invalidateAll set at creation.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.LoadingImageView;

/**
 * Binding for layout_comment_rlv, the comment list of CommentRlvLayout: a title row, the list, and
 * the loading, empty and error states.
 */
public class LayoutCommentRlvBinding extends ListPageBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number is the slot the constructor casts; they are not in the order ListPageBinding
        // takes its views.
        sViewsWithIds.put(R.id.loading_image, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.empty_text, 4);
        sViewsWithIds.put(R.id.btn_back, 5);
        sViewsWithIds.put(R.id.header_layout, 6);
        sViewsWithIds.put(R.id.empty_layout, 7);
        sViewsWithIds.put(R.id.error_layout, 8);
        sViewsWithIds.put(R.id.error_text, 9);
        sViewsWithIds.put(R.id.error_title, 10);
        sViewsWithIds.put(R.id.error_image, 11);
        sViewsWithIds.put(R.id.btn_reload, 12);
        sViewsWithIds.put(R.id.btn_error, 13);
        sViewsWithIds.put(R.id.btn_title, 14);
    }

    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public LayoutCommentRlvBinding(DataBindingComponent bindingComponent, View root) {
        // 15 slots: the root in slot 0 and the fourteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private LayoutCommentRlvBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in slot order: slot 0, the root, goes sixth, after slot 5 and
        // before slot 6, so any change to ListPageBinding's parameters has to follow this list,
        // not the slot numbers.
        super(bindingComponent, root, 0
                , (LoadingImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (RecyclerView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (LinearLayout) bindings[0]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[10]
                , (AppCompatImageView) bindings[11]
                , (AlphaTextView) bindings[12]
                , (AlphaTextView) bindings[13]
                , (AppCompatTextView) bindings[14]
        );
        // The same root object as the sixth superclass argument, kept here under its own field.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty once so the first rebind runs.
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
            // True from invalidateAll until executeBindings resets the flags to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is no field change to react to.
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
