/*
 * Binds a layout of fourteen views under a LinearLayout root to typed fields and evaluates no
 * variables or expressions. The id table feeds mapBindings, which fills a 15-slot array. The
 * constructor hands slots 1 to 14 to the base class, keeps slot 0 as the root, and calls
 * invalidateAll. From then on the only state is one dirty flag: it is set by invalidateAll,
 * cleared by executeBindings and read by hasPendingBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;

public class FormBinding extends ActivityVerifyPhoneBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots in the bindings array. Slot 0 is left for the root,
     * so the keyed views take slots 1 through 14.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296705, 1);
        sViewsWithIds.put(2131296919, 2);
        sViewsWithIds.put(2131296881, 3);
        sViewsWithIds.put(2131296503, 4);
        sViewsWithIds.put(2131296496, 5);
        sViewsWithIds.put(2131297540, 6);
        sViewsWithIds.put(2131296934, 7);
        sViewsWithIds.put(2131297143, 8);
        sViewsWithIds.put(2131296497, 9);
        sViewsWithIds.put(2131297365, 10);
        sViewsWithIds.put(2131296828, 11);
        sViewsWithIds.put(2131297154, 12);
        sViewsWithIds.put(2131297016, 13);
        sViewsWithIds.put(R.id.confirm, 14);
    }
    public final LinearLayout rootLayout;

    /**
     * -1 sets every bit until the constructor's invalidateAll narrows the mask to 1.
     */
    public long mDirtyFlags = -1L;

    public FormBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is the length of the array mapBindings returns: the root plus the 14 keyed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observed field slots. None are registered, and onFieldChange returns
        // false for any input.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.pritario.base.weight.PhoneEditText) bindings[4]
            , (com.pritario.base.weight.AlphaTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.pritario.base.weight.DividersLinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.pritario.base.weight.AlphaTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag attaches this binding to the root view, so the binding can be found again
        // from that view.
        this.setRootTag(root);
        // Leaves the binding dirty and schedules the first rebind.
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
