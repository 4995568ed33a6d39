/*
 * Provides the discover screen's title bar, tabs, search button, pager and screen text as final
 * fields. They are filled from a six-slot array that mapBindings builds from the inflated tree; no
 * data is bound and no dirty state is kept.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.magicindicator.MagicIndicator;

/**
 * Binding for fragment_select_car, the layout of DiscoverFragment: a title bar with the tabs and
 * the filter and search buttons over the pager.
 */
public class FragmentSelectCarBinding extends PlainLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // The constructor reads slots 1 to 5 back by the same numbers, so changing one side
        // without the other casts the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.magic_indicator, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.screen, 5);
    }

    public final LinearLayout rootLayout;
    public final FrameLayout titleBar;
    public final MagicIndicator magicIndicator;
    public final AlphaImageView search;
    public final ViewPager viewPager;
    public final TextView screen;

    public FragmentSelectCarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentSelectCarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        this.titleBar = (FrameLayout) bindings[1];
        this.magicIndicator = (MagicIndicator) bindings[2];
        this.search = (AlphaImageView) bindings[3];
        this.viewPager = (ViewPager) bindings[4];
        // The view with id screen is cast to TextView, so any TextView subclass in the layout also
        // works.
        this.screen = (TextView) bindings[5];
    }
}
