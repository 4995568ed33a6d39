package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.FingerPanGroup;

/**
 * Holds the views of one inflated layout; every field is final and set once in the constructor.
 */
public abstract class FingerPanBinding extends ViewDataBinding {

    public final FingerPanGroup fingerPanGroup;
    public final LinearLayoutCompat tabContainer;
    public final AlphaTextView titleText;
    public final FrameLayout emptyView;
    public final AppCompatTextView countText;
    public final FrameLayout contentFrame;
    public final ViewPager pager;

    public FingerPanBinding(Object bindingComponent, View view, int localFieldCount, FingerPanGroup fingerPanGroup, AlphaImageView alphaImageView, LinearLayoutCompat linearLayoutCompat, AlphaTextView alphaTextView, FrameLayout frameLayout, AppCompatTextView appCompatTextView, FrameLayout frameLayout2, ViewPager viewPager) {
        super(bindingComponent, view, localFieldCount);
        this.fingerPanGroup = fingerPanGroup;
        this.tabContainer = linearLayoutCompat;
        this.titleText = alphaTextView;
        // Arguments map by position, not name: the first FrameLayout becomes emptyView and the
        // second becomes contentFrame.
        this.emptyView = frameLayout;
        this.countText = appCompatTextView;
        this.contentFrame = frameLayout2;
        this.pager = viewPager;
    }
}
