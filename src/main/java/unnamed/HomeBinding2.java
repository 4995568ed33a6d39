package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;
import com.pritario.talmenex.weight.magicindicator.MagicIndicator;

/**
 * Holds typed references to a layout with a collapsing header: the app bar, cover image,
 * coordinator, header info binding, tab indicator, title text, toolbar, collapsing toolbar and
 * ViewPager. All nine fields are final and are set once by the constructor, after ViewDataBinding
 * has received the binding component, root view and local field count. The class is abstract, so
 * only a subclass supplies these views.
 */
public abstract class HomeBinding2 extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final AlphaImageView coverImage;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final RelativeLayoutBindingBase headerInfo;

    @NonNull
    public final MagicIndicator tabIndicator;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ViewPager pager;

    public HomeBinding2(Object _bindingComponent, View _root, int _localFieldCount
      , AppBarLayout appBar, AlphaImageView coverImage, AlphaFrameLayout headerContainer
      , CoordinatorLayout coordinator, RelativeLayoutBindingBase headerInfo, MagicIndicator tabIndicator
      , AppCompatTextView titleText, Toolbar toolbar, CollapsingToolbarLayout collapsingToolbar
      , ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coverImage = coverImage;
        this.coordinator = coordinator;
        this.headerInfo = headerInfo;
        this.tabIndicator = tabIndicator;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.collapsingToolbar = collapsingToolbar;
        this.pager = pager;
    }
}
