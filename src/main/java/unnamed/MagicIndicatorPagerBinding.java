/*
 * Holds final references to the search page's tab indicator and its ViewPager, each set once in
 * the constructor.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pritario.talmenex.weight.magicindicator.MagicIndicator;

/**
 * Views of the search page: the result tabs and their pager.
 */
public abstract class MagicIndicatorPagerBinding extends ViewDataBinding {

    public final MagicIndicator magicIndicator;
    public final ViewPager viewPager;

    /**
     * The first three arguments go straight to ViewDataBinding; the two views are stored as
     * passed, with no null check.
     */
    public MagicIndicatorPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MagicIndicator magicIndicator
            , ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }
}
