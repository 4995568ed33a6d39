/*
 * Ties a layout's views to fields: the constructor maps seven views into slots, passes six to the
 * parent binding and keeps slot 0 as the container. With no variables and no observed fields, the
 * only state is mDirtyFlags, which invalidateAll sets to 1, executeBindings clears and
 * hasPendingBindings tests for nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.CircularProgressView;

public class CircularProgressBinding extends ContactUsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 are found through these view ids; slot 0 has no entry here and is read as the
     * container.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297192, 1);
        sViewsWithIds.put(2131297197, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.qr_code_image, 4);
        sViewsWithIds.put(R.id.close_button, 5);
        sViewsWithIds.put(R.id.action_button, 6);
    }


    public final FrameLayout container;
    /**
     * Starts nonzero (-1), so hasPendingBindings is already true before the constructor's
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public CircularProgressBinding(DataBindingComponent bindingComponent, View view) {
    // Seven slots: 0 the root, 1 the progress view, 2 the text, 3 to 6 the picture views.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public CircularProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 0 registers no observed fields, which is why onFieldChange has nothing to
            // report.
            super(bindingComponent, root, 0
            , (CircularProgressView) bindings[1]
            , (TextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (AlphaImageView) bindings[5]
            , (AlphaTextView) bindings[6]
            );
            this.container = (FrameLayout) bindings[0];
            this.container.setTag(null);
            setRootTag(root);
            // Requests the first pass, so executeBindings clears the flag after construction.
            invalidateAll();


    }

    @Override
    public void invalidateAll() {
            synchronized(this) {
            mDirtyFlags = 1;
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


        // Any id is accepted and nothing is stored, so callers always see success.
        return true;

    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view values are written here.
            mDirtyFlags = 0;
        }


    }
}
