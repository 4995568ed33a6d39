/*
 * Holds the views of the car model detail screen as final fields set once by a subclass. They are
 * a coordinator layout with an app bar and a collapsing toolbar whose header is a nested
 * DetailBinding; a title bar with back, location, like and compare buttons and a count text; a
 * status bar view; the tab indicator; and the view pager.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.weight.magicindicator.MagicIndicator;

/**
 * Views of activity_moto_detail (car model detail): collapsing header (layout_car_detail_head), title bar with back,
 * city, like and compare, the tab indicator and the pages.
 */
public abstract class CarDetailBindingBase extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final AlphaImageView back;
    public final CoordinatorLayout coordinator;
    public final AlphaImageView like;
    public final DetailBinding header;
    public final RelativeLayout titleBar;
    public final AlphaTextView location;
    public final AlphaImageView toCompare;
    public final AppCompatTextView cartCount;
    public final View statusBar;
    public final MagicIndicator indicator;
    public final AppCompatTextView title;
    public final Toolbar toolbar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ViewPager viewPager;

    public CarDetailBindingBase(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, AlphaImageView back, CoordinatorLayout coordinator, AlphaImageView like, DetailBinding header, RelativeLayout titleBar, AlphaTextView location, AlphaImageView toCompare, AppCompatTextView cartCount, View statusBar, MagicIndicator indicator, AppCompatTextView title, Toolbar toolbar, CollapsingToolbarLayout collapsingToolbar, ViewPager viewPager) {
        // The fifteen views follow the three ViewDataBinding arguments in the order in which the
        // fields are declared.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.back = back;
        this.coordinator = coordinator;
        this.like = like;
        // The header is a binding of its own, so its views are reached through header and not
        // through fields here.
        this.header = header;
        this.titleBar = titleBar;
        this.location = location;
        this.toCompare = toCompare;
        this.cartCount = cartCount;
        this.statusBar = statusBar;
        this.indicator = indicator;
        this.title = title;
        this.toolbar = toolbar;
        this.collapsingToolbar = collapsingToolbar;
        this.viewPager = viewPager;
    }
}
