/*
 * Wraps an inflated fragment_mine tree. mapBindings sorts its views into sixteen slots; slots 1 to
 * 15 go up to FragmentMessageBinding and slot 0 stays here as the root. The header is a binding of
 * its own, so invalidation, pending checks and execution are each forwarded to it. With no
 * variables, a rebind here only clears the flag before the header runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.pritario.base.weight.AlphaImageView;
import com.pritario.talmenex.weight.FollowButton;
import com.pritario.talmenex.weight.magicindicator.MagicIndicator;
import com.pritario.talmenex.R;

/**
 * Binding for fragment_mine, the layout of the user page (MessageFragment). The header is the
 * included layout_user_details_top. It declares no variables.
 */
public class FragmentMineBinding extends FragmentMessageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The app bar is found by its tag binding_14; the header included in it takes slot 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(14, new String[] {"layout_user_details_top"}, new int[] {15}, new int[] {R.layout.layout_user_details_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.left, 2);
        sViewsWithIds.put(R.id.ivLeft, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.other_title_layout, 5);
        sViewsWithIds.put(R.id.head_view, 6);
        sViewsWithIds.put(R.id.tv_other_title, 7);
        sViewsWithIds.put(R.id.tv_auth, 8);
        sViewsWithIds.put(R.id.toolbar_icon_light, 9);
        sViewsWithIds.put(R.id.toolbar_icon_dark, 10);
        sViewsWithIds.put(R.id.indicator, 11);
        sViewsWithIds.put(R.id.view_pager, 12);
        sViewsWithIds.put(R.id.tvStartChat, 13);
    }

    /**
     * Starts at -1 so the binding is dirty from construction. invalidateAll sets it to 1 and
     * executeBindings to 0, each under this object's lock.
     */
    public long mDirtyFlags = -1L;

    public final FrameLayout rootLayout;

    public FragmentMineBinding(DataBindingComponent bindingComponent, View root) {
        // The 16 must equal the size given to sIncludes: slot 0 is the root, 1 to 13 are the ids
        // listed above, 14 is the tagged app bar and 15 is the header.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentMineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (AlphaImageView) bindings[2]
                , (AlphaImageView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (LinearLayout) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AlphaImageView) bindings[9]
                , (AlphaImageView) bindings[10]
                , (MagicIndicator) bindings[11]
                , (ViewPager) bindings[12]
                , (FollowButton) bindings[13]
                , (AppBarLayout) bindings[14]
                , (LayoutUserDetailsTopBinding) bindings[15]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding_14 tag once the app bar has been mapped, as the line above does for
        // the root's layout tag.
        this.appBarLayout.setTag(null);
        // Registers this binding as the header's container, so a rebind the header requests is
        // routed through this binding. It must come before invalidateAll, which calls into the
        // header.
        setContainedBinding(this.header);
        // Stores this binding as the root view's tag so it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header alone also counts as pending.
        return header.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout has no variables, so there is nothing to write to the views.
            mDirtyFlags = 0;
        }
        // The header's bindings run after this binding's flag is cleared, outside the lock.
        executeBindingsOn(header);
    }
}
