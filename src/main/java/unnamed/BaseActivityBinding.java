/*
 * Gives the car page's content layout, search button, title frame and pager as final fields of an
 * abstract ViewDataBinding, filled once by the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pritario.base.weight.AlphaImageView;

/**
 * Views of the car page: the title bar with its search button, and the pager below it.
 */
public abstract class BaseActivityBinding extends ViewDataBinding {

    public final ConstraintLayout content;
    public final AlphaImageView search;
    public final FrameLayout title;
    /**
     * The name is tabs, but the type is ViewPager: this field holds the pager.
     */
    public final ViewPager tabs;

    public BaseActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout content
            , AlphaImageView search
            , FrameLayout title
            , ViewPager tabs) {
        // Java requires the superclass to be built first, with component, root and field count,
        // before the final view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.search = search;
        this.title = title;
        this.tabs = tabs;
    }
}
