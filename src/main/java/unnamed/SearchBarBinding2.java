/*
 * Wraps a layout with views whose ids are title_bar, btn_back, search, cancel and container,
 * holding them in the base class with no bound data. Construction maps the six slots, clears the
 * root's tag and marks the binding dirty. executeBindings only clears that mark.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;

public class SearchBarBinding2 extends SearchBarBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public final android.widget.RelativeLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.title_bar, 1);
        VIEW_IDS.put(R.id.btn_back, 2);
        VIEW_IDS.put(R.id.search, 3);
        VIEW_IDS.put(R.id.cancel, 4);
        VIEW_IDS.put(R.id.container, 5);
    }

    public SearchBarBinding2(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0, and title_bar, btn_back, search, cancel and container at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    public SearchBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order: slot 4 (cancel) comes first and slot 1
        // (title_bar) comes last. Reordering either side means matching the base constructor's
        // parameters again.
        super(bindingComponent, root, 0
                , (com.pritario.base.weight.AlphaTextView) bindings[4]
                , (android.widget.FrameLayout) bindings[5]
                , (com.pritario.base.weight.AlphaImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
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
            // Returns true for any id while storing nothing, since this layout has no variables.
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
            this.dirtyFlags = 0;
        }
    }
}
