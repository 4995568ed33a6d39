package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pritario.base.weight.FingerPanGroup;

/**
 * Holds the FingerPanGroup and ViewPager of a layout as final fields set once in the constructor.
 * The binding component, root view and local field count go straight to ViewDataBinding.
 */
public abstract class FingerPanBinding2 extends ViewDataBinding {

    @NonNull
    public final FingerPanGroup panGroup;


    @NonNull
    public final ViewPager viewPager;



    public FingerPanBinding2(Object _bindingComponent, View _root, int _localFieldCount
      , FingerPanGroup panGroup, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.panGroup = panGroup;
        this.viewPager = viewPager;
    }
}
