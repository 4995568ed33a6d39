/*
 * Binding for the picker sheet. The base class takes the binding component, root view and local
 * field count. The three views come in through the constructor and stay fixed for the binding's
 * life.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.wheelview.WheelView;

/**
 * Views of the one-wheel picker sheet: its title, the wheel and the confirm button.
 */
public abstract class FocusCitySelectBinding extends PlainLayoutBinding {

    public final AppCompatTextView titleText;
    public final WheelView wheelView;
    public final AlphaTextView confirmButton;

    public FocusCitySelectBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView titleText
            , WheelView wheelView
            , AlphaTextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.wheelView = wheelView;
        this.confirmButton = confirmButton;
    }
}
