/*
 * A data binding for the account and security screen. sViewsWithIds gives each view id a slot,
 * mapBindings fills six slots from the root, and the private constructor casts them into fields,
 * with slot 0 as the root LinearLayout.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.list.ListItemView;
import com.pritario.talmenex.R;

/**
 * Binding for activity_account_and_security: phone change row, WeChat / Weibo / QQ sign-in rows and account cancel.
 */
public class ActivityAccountAndSecurityBinding extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot order decides where each view lands: 1 goes to llRevise, 2 to the WeChat row, 3 to
        // the Weibo row, 4 to the QQ row and 5 to rlCancelAccount.
        sViewsWithIds.put(R.id.pin_7f0902a6, 1);
        sViewsWithIds.put(R.id.pin_7f0902db, 2);
        sViewsWithIds.put(R.id.pin_7f0902dc, 3);
        sViewsWithIds.put(R.id.pin_7f0902a7, 4);
        sViewsWithIds.put(R.id.rl_cancel_account, 5);
    }

    public final LinearLayout rootLayout;
    public final LinearLayout llRevise;
    public final ListItemView ivWxLoginCheck;
    public final ListItemView ivWbLoginCheck;
    public final ListItemView ivQqLoginCheck;
    public final RelativeLayout rlCancelAccount;

    public ActivityAccountAndSecurityBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 6 is the root plus five views with ids; a slot number of 6 or higher would
        // fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityAccountAndSecurityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real type, or building the binding throws
        // ClassCastException.
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        this.llRevise = (LinearLayout) bindings[1];
        this.ivWxLoginCheck = (ListItemView) bindings[2];
        this.ivWbLoginCheck = (ListItemView) bindings[3];
        this.ivQqLoginCheck = (ListItemView) bindings[4];
        this.rlCancelAccount = (RelativeLayout) bindings[5];
    }
}
