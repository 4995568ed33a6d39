/*
 * Abstract data-binding class that keeps final references to the views of a card layout, assigned
 * once by its constructor after ViewDataBinding is set up.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;

public abstract class CardBinding extends ViewDataBinding {

    public final AlphaImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final DividersLinearLayout dividerLayout;
    public final AlphaTextView actionView;

    /**
     * The two TextView arguments share a type, so swapping titleView and subtitleView still
     * compiles but binds each field to the other view; component, root and localFieldCount go
     * unchanged to ViewDataBinding.
     */
    public CardBinding(Object component, View root, int localFieldCount,
                       AlphaImageView imageView, TextView titleView, TextView subtitleView,
                       DividersLinearLayout dividerLayout, AlphaTextView actionView) {
        super(component, root, localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dividerLayout = dividerLayout;
        this.actionView = actionView;
    }

}
