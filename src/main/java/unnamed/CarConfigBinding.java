/*
 * Holds the views of the car parameter screen as final fields set once through the constructor:
 * the root and container layouts, the title bar with back and right icon and a badge count text,
 * and the view pager.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pritario.base.weight.AlphaImageView;

/**
 * Views of activity_car_config (car parameters): title bar with back and the compare button with its badge, and
 * the pager.
 */
public abstract class CarConfigBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final RelativeLayout container;
    public final AlphaImageView back;
    public final AlphaImageView rightIcon;
    public final AppCompatTextView badgeCount;
    public final FrameLayout titleBar;
    public final AppCompatTextView titleView;
    public final ViewPager viewPager;

    public CarConfigBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, RelativeLayout container, AlphaImageView back, AlphaImageView rightIcon, AppCompatTextView badgeCount, FrameLayout titleBar, AppCompatTextView titleView, ViewPager viewPager) {
        // The three leading arguments go to ViewDataBinding; the eight views follow in the order
        // in which the fields are declared.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.container = container;
        this.back = back;
        this.rightIcon = rightIcon;
        this.badgeCount = badgeCount;
        this.titleBar = titleBar;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }
}
