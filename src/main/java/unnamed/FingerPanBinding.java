/*
 * Holds typed references to the views of a data-bound layout: a top bar, bottom bar, pager, index
 * text, save button, empty view and finger-pan group. Each is assigned once in the constructor.
 */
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

public abstract class FingerPanBinding extends ViewDataBinding {

    public final FingerPanGroup fingerPanGroup;
    public final LinearLayoutCompat bottomBar;
    public final AlphaTextView saveButton;
    public final FrameLayout emptyView;
    public final AppCompatTextView indexText;
    public final FrameLayout topBar;
    public final ViewPager viewPager;

    /**
     * Fields are final and matched to parameters by position in the argument list. A caller must
     * pass views in exactly this order, because views of the same type would silently land in the
     * wrong fields.
     */
    public FingerPanBinding(Object bindingComponent, View view, int localFieldCount, FingerPanGroup fingerPanGroup, AlphaImageView alphaImageView, LinearLayoutCompat linearLayoutCompat, AlphaTextView alphaTextView, FrameLayout frameLayout, AppCompatTextView appCompatTextView, FrameLayout frameLayout2, ViewPager viewPager) {
        super(bindingComponent, view, localFieldCount);
        this.fingerPanGroup = fingerPanGroup;
        this.bottomBar = linearLayoutCompat;
        this.saveButton = alphaTextView;
        // Arguments map by position, not name: the first FrameLayout becomes emptyView and the
        // second becomes topBar.
        this.emptyView = frameLayout;
        this.indexText = appCompatTextView;
        this.topBar = frameLayout2;
        this.viewPager = viewPager;
    }
}
