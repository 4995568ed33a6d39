/*
 * Abstract data-binding class for a layout with a title TextView, an AlphaImageView and an
 * AppCompatImageView, each exposed through a final field set once in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;

public abstract class TitleImageBinding extends ViewDataBinding {
    public final TextView titleView;
    public final AlphaImageView backButton;
    public final AppCompatImageView iconView;



public TitleImageBinding(Object _bindingComponent, View _root, int _localFieldCount
    , TextView titleView, AlphaFrameLayout titleLayout, AlphaImageView backButton,
                            AppCompatImageView iconView) {
  // Java requires the super call first, and ViewDataBinding records the binding component, root
  // view and observed field count there before the view references are stored.
  super(_bindingComponent, _root, _localFieldCount);
  this.titleView = titleView;
  this.backButton = backButton;
  this.iconView = iconView;
}

}
