/*
 * Binds the follow screen: the tab bar with its back icon and tab indicator, and the pager holding
 * the pages. mapBindings collects the four mapped views and the root into a five-slot array, and
 * the private constructor casts each slot.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.magicindicator.MagicIndicator;

/**
 * Binding for activity_follow: back button and tabs over the follow / fans pages.
 */
public class ActivityFollowBinding extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The tab bar is slot 1; its back icon and indicator are 2 and 3, and the pager is 4.
        sViewsWithIds.put(R.id.rl_tab, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.magic_indicator, 3);
        sViewsWithIds.put(R.id.vp, 4);
    }

    public final RelativeLayout rootLayout;
    public final RelativeLayout rlTab;
    public final AlphaImageView ivBack;
    public final MagicIndicator magicIndicator;
    public final ViewPager vp;

    public ActivityFollowBinding(DataBindingComponent bindingComponent, View root) {
        // 5 equals the root plus four ids and must stay above the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityFollowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rlTab = (RelativeLayout) bindings[1];
        this.ivBack = (AlphaImageView) bindings[2];
        this.magicIndicator = (MagicIndicator) bindings[3];
        this.vp = (ViewPager) bindings[4];
        // Removes the layout marker tag from the root.
        this.rootLayout.setTag(null);
    }
}
