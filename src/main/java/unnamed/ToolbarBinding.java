/*
 * Data binding class for a toolbar layout with no bound variables. The constructor maps the
 * layout's views into nine slots and hands them to ActivityBinding as typed fields. Dirty-flag
 * methods follow the ViewDataBinding cycle: invalidateAll marks a rebind as pending,
 * hasPendingBindings reports it, and executeBindings clears it without updating any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.R;
import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;

public class ToolbarBinding extends ActivityBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot index in the bindings array; slot 0, the root, needs no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.left_icon, 1);
        sViewsWithIds.put(R.id.layout_title_view, 2);
        sViewsWithIds.put(R.id.title_image, 3);
        sViewsWithIds.put(R.id.title_view, 4);
        sViewsWithIds.put(R.id.right_text, 5);
        sViewsWithIds.put(R.id.search, 6);
        sViewsWithIds.put(R.id.right_icon, 7);
        sViewsWithIds.put(R.id.toolbar_line, 8);
    }

    public long mDirtyFlags = -1L;


    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover the root plus the eight ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the base class expects; for example, slot 2 holds the
        // title RelativeLayout and slot 0 is the root FrameLayout.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[2]
                , (AlphaImageView) bindings[1]
                , (AlphaImageView) bindings[7]
                , (AlphaTextView) bindings[5]
                , (AlphaImageView) bindings[6]
                , (FrameLayout) bindings[0]
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (View) bindings[8]
        );
        // The root's tag is cleared and replaced by setRootTag so the binding can be found from
        // the root view.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero flag means a rebind is pending; executeBindings sets it back to 0.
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
        // Any variable id is accepted, and nothing is stored because the layout declares no
        // variables.
        return true;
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
}
