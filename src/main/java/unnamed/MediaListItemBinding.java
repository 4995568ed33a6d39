/*
 * Holds references to the views of a list item layout, captured once at construction, and binds no
 * data. No variable is stored, no field is observed, and executeBindings only clears the dirty
 * flag. The constructor maps views into the base class, clears the root's tag and calls
 * invalidateAll, whose pending flag the first executeBindings clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;

public class MediaListItemBinding extends MediaListItemBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Several slots are keyed by raw resource ids instead of R.id names. Slot 0, the root, is not
     * in this map.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public final android.widget.LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(2131296918, 1);
        VIEW_IDS.put(R.id.image_wrap, 2);
        VIEW_IDS.put(R.id.count, 3);
        VIEW_IDS.put(2131297099, 4);
        VIEW_IDS.put(2131297023, 5);
        VIEW_IDS.put(R.id.image, 6);
        VIEW_IDS.put(2131296960, 7);
        VIEW_IDS.put(R.id.cover, 8);
        VIEW_IDS.put(R.id.path, 9);
        VIEW_IDS.put(2131296341, 10);
        VIEW_IDS.put(2131296766, 11);
        VIEW_IDS.put(2131296473, 12);
        VIEW_IDS.put(2131296821, 13);
    }

    public MediaListItemBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots cover the root at 0 plus slots 1 to 13 listed in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_IDS));
    }

    public MediaListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, which is why onFieldChange has no cases and always returns
        // false.
        super(bindingComponent, root, 0
                , (com.pritario.base.weight.list.ListItemView) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (com.pritario.base.weight.HeadImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (com.pritario.base.weight.list.ListItemView) bindings[5]
                , (android.widget.FrameLayout) bindings[1]
                , (com.pritario.base.weight.DividersLinearLayout) bindings[12]
                , (com.pritario.base.weight.DividersLinearLayout) bindings[7]
                , (com.pritario.base.weight.list.ListItemView) bindings[11]
                , (com.pritario.base.weight.list.ListItemView) bindings[4]
                , (com.pritario.base.weight.AlphaImageView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // Returns true for every id without storing the value, so a caller cannot tell an
            // unknown variable from a handled one.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the only work, and it makes
            // hasPendingBindings return false.
            this.dirtyFlags = 0;
        }
    }
}
