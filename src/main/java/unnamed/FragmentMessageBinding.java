/*
 * Holds the views of the user-page layout as public final fields, so screens can use them without
 * looking them up. It stores nothing else and binds no data. A concrete subclass maps the inflated
 * tree to an array and hands each view to the constructor, as FragmentMineBinding does from its
 * slots 1 to 15. Each field is set once during construction and never reassigned.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.pritario.base.weight.AlphaImageView;
import com.pritario.talmenex.weight.FollowButton;
import com.pritario.talmenex.weight.magicindicator.MagicIndicator;

/**
 * Views of the user page (MessageFragment): a collapsing header (layout_user_details_top) with the
 * tabs pinned under it, the pager of the tabs, a toolbar that fades in as the header collapses,
 * and the floating follow button.
 */
public abstract class FragmentMessageBinding extends ViewDataBinding {

    public final FrameLayout toolbar;
    public final AlphaImageView backLight;
    public final AlphaImageView backDark;
    public final AppCompatTextView tvTitle;
    public final LinearLayout otherTitleLayout;
    public final AppCompatImageView headView;
    public final AppCompatTextView tvOtherTitle;
    public final AppCompatTextView tvAuth;
    public final AlphaImageView toolbarIconLight;
    public final AlphaImageView toolbarIconDark;
    public final MagicIndicator indicator;
    public final ViewPager viewPager;
    public final FollowButton followView;
    public final AppBarLayout appBarLayout;
    /**
     * This is the binding of the included header layout, not a view, and the header's own views
     * are reached through it. FragmentMineBinding registers it as a contained binding, so the
     * header's rebinds follow this one.
     */
    public final LayoutUserDetailsTopBinding header;

    /**
     * Parameters are assigned to fields purely by position, so a subclass must pass its casts in
     * exactly this order. The AlphaImageView pairs and the three AppCompatTextView parameters will
     * accept swapped views without a compile error.
     */
    public FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout toolbar
            , AlphaImageView backLight
            , AlphaImageView backDark
            , AppCompatTextView tvTitle
            , LinearLayout otherTitleLayout
            , AppCompatImageView headView
            , AppCompatTextView tvOtherTitle
            , AppCompatTextView tvAuth
            , AlphaImageView toolbarIconLight
            , AlphaImageView toolbarIconDark
            , MagicIndicator indicator
            , ViewPager viewPager
            , FollowButton followView
            , AppBarLayout appBarLayout
            , LayoutUserDetailsTopBinding header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.backLight = backLight;
        this.backDark = backDark;
        this.tvTitle = tvTitle;
        this.otherTitleLayout = otherTitleLayout;
        this.headView = headView;
        this.tvOtherTitle = tvOtherTitle;
        this.tvAuth = tvAuth;
        this.toolbarIconLight = toolbarIconLight;
        this.toolbarIconDark = toolbarIconDark;
        this.indicator = indicator;
        this.viewPager = viewPager;
        this.followView = followView;
        this.appBarLayout = appBarLayout;
        this.header = header;
    }
}
