/*
 * Holds the home page's title bar, its menu and search buttons, the MagicIndicator tabs and the
 * HomeViewPager as final fields of an abstract ViewDataBinding. The constructor passes the binding
 * component, root and field count up, then stores each view once.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.talmenex.weight.HomeViewPager;
import com.pritario.talmenex.weight.magicindicator.MagicIndicator;

/**
 * Views of the home page: the title bar with the feed tabs and its two buttons, and the pager.
 */
public abstract class BaseHomeBinding extends ViewDataBinding {

    public final AlphaImageView menuButton;
    public final AlphaImageView search;
    public final MagicIndicator magicIndicator;
    public final ConstraintLayout title;
    public final HomeViewPager viewPager;

    /**
     * menuButton and search are both AlphaImageView. If a call swaps them, it still compiles and
     * binds each button to the other's field.
     */
    public BaseHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AlphaImageView menuButton
            , AlphaImageView search
            , MagicIndicator magicIndicator
            , ConstraintLayout title
            , HomeViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuButton = menuButton;
        this.search = search;
        this.magicIndicator = magicIndicator;
        this.title = title;
        this.viewPager = viewPager;
    }
}
