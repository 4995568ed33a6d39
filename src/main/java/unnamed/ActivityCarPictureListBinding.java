/*
 * Binds the picture list layout: a title bar with a back button and a title, a MagicIndicator and
 * a ViewPager. mapBindings fills six slots from the root and the five ids below, and the private
 * constructor casts them in slot order. Nothing here links the indicator to the pager or sets any
 * content.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.magicindicator.MagicIndicator;

/**
 * Binding for activity_car_picture_list: title bar, picture category tabs and their pages.
 */
public class ActivityCarPictureListBinding extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // title_bar and the root are both RelativeLayouts, with the bar in slot 1 and the root in
        // slot 0. Swapping the two numbers would swap the fields without any cast failing.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.indicator, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    public final RelativeLayout rootLayout;
    public final RelativeLayout titleBar;
    public final AlphaImageView backButton;
    public final AppCompatTextView title;
    public final MagicIndicator indicator;
    public final ViewPager viewPager;

    public ActivityCarPictureListBinding(DataBindingComponent bindingComponent, View root) {
        // Six is the root slot plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityCarPictureListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.titleBar = (RelativeLayout) bindings[1];
        this.backButton = (AlphaImageView) bindings[2];
        this.title = (AppCompatTextView) bindings[3];
        this.indicator = (MagicIndicator) bindings[4];
        this.viewPager = (ViewPager) bindings[5];
        this.rootLayout.setTag(null);
    }
}
