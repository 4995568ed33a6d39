/*
 * Data-binding holder for a price filter layout: the constructor forwards the binding component,
 * root view and local field count to ViewDataBinding and keeps roorLayout, the dividers layout,
 * the divider, the price seek bar, the minimum price text and the confirm button as public final
 * fields.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.talmenex.weight.pirceseekbar.PriceSeekBar;

public abstract class PriceFilterBinding extends ViewDataBinding {

    public final FrameLayout roorLayout;

    public final DividersLinearLayout dividersLayout;

    public final View divider;

    public final PriceSeekBar priceSeekBar;

    public final AppCompatTextView minPriceText;

    public final AlphaTextView confirmButton;

    /**
     * Views are bound by position, so callers must pass them in this parameter order.
     */
    public PriceFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout roorLayout, DividersLinearLayout dividersLayout, View divider, PriceSeekBar priceSeekBar, AppCompatTextView minPriceText, AlphaTextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roorLayout = roorLayout;
        this.dividersLayout = dividersLayout;
        this.divider = divider;
        this.priceSeekBar = priceSeekBar;
        this.minPriceText = minPriceText;
        this.confirmButton = confirmButton;
    }

}
