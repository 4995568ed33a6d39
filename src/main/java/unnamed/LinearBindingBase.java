/*
 * Abstract binding base that keeps the car picker sheet's title, close button and list as final
 * fields. A concrete subclass finds the three views and passes them in. The field count goes to
 * ViewDataBinding, which sizes its observed-field table by it.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.AlphaImageView;

/**
 * Views of the car picker sheet: its title, close button and list.
 */
public abstract class LinearBindingBase extends ViewDataBinding {

    public final AlphaImageView closeButton;
    public final RecyclerView rlv;
    public final AppCompatTextView titleText;

    public LinearBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , AlphaImageView closeButton
            , RecyclerView rlv
            , AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.rlv = rlv;
        this.titleText = titleText;
    }
}
