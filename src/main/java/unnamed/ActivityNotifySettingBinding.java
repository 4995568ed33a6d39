/*
 * Looks up the notification settings screen's four switch rows once: mapBindings fills a five-slot
 * array from the root using the id table. The private constructor casts slot 0 to the root
 * LinearLayout and each of the other slots to ListItemView. No data is bound; callers read and set
 * each row through its field.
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
 * Binding for activity_notify_setting: the like / comment / follow / focus purchase notification switches.
 */
public class ActivityNotifySettingBinding extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices must match the bindings[...] each field reads below and stay below the size 5
        // that the constructor passes.
        sViewsWithIds.put(R.id.like_switch, 1);
        sViewsWithIds.put(R.id.comment_switch, 2);
        sViewsWithIds.put(R.id.follow_switch, 3);
        sViewsWithIds.put(R.id.pay_focus_switch, 4);
    }

    public final LinearLayout rootLayout;
    public final ListItemView likeSwitch;
    public final ListItemView commentSwitch;
    public final ListItemView followSwitch;
    public final ListItemView payFocusSwitch;

    public ActivityNotifySettingBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots hold the root plus the four switch rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityNotifySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        this.likeSwitch = (ListItemView) bindings[1];
        this.commentSwitch = (ListItemView) bindings[2];
        this.followSwitch = (ListItemView) bindings[3];
        this.payFocusSwitch = (ListItemView) bindings[4];
        // Leaves the root view with no tag once mapping is done, so the tag is free for other use.
        this.rootLayout.setTag(null);
    }
}
