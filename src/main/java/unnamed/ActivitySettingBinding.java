/*
 * Binds the settings screen's seven ListItemView rows inside a LinearLayout root to typed fields.
 * The public constructor has mapBindings fill an eight-slot array from sViewsWithIds, and then the
 * private constructor casts slots 0 to 7 into the root and the rows.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.list.ListItemView;
import com.pritario.talmenex.R;

/**
 * Binding for activity_setting: account, phone, notification, privacy, cache, about and log-out rows.
 */
public class ActivitySettingBinding extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Rows take slots 1 to 7 in the order listed, from account to logout. Every row has the
        // ListItemView type, so swapping two ids here would bind the wrong row without any cast
        // error.
        sViewsWithIds.put(R.id.account_row, 1);
        sViewsWithIds.put(R.id.phone_row, 2);
        sViewsWithIds.put(R.id.notify_row, 3);
        sViewsWithIds.put(R.id.privacy_row, 4);
        sViewsWithIds.put(R.id.cache_row, 5);
        sViewsWithIds.put(R.id.about_row, 6);
        sViewsWithIds.put(R.id.logout_row, 7);
    }

    public final LinearLayout rootLayout;
    public final ListItemView accountRow;
    public final ListItemView phoneRow;
    public final ListItemView notifyRow;
    public final ListItemView privacyRow;
    public final ListItemView cacheRow;
    public final ListItemView aboutRow;
    public final ListItemView logoutRow;

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is one more than the highest slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivitySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        this.accountRow = (ListItemView) bindings[1];
        this.phoneRow = (ListItemView) bindings[2];
        this.notifyRow = (ListItemView) bindings[3];
        this.privacyRow = (ListItemView) bindings[4];
        this.cacheRow = (ListItemView) bindings[5];
        this.aboutRow = (ListItemView) bindings[6];
        this.logoutRow = (ListItemView) bindings[7];
        // Clears the root's tag once mapBindings has consumed it.
        this.rootLayout.setTag(null);
    }
}
