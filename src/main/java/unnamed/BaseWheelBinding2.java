/*
 * Keeps the cancel and confirm buttons, the title and the single wheel of a one-wheel picker sheet
 * as final fields, passed in by a subclass and fixed after construction.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.wheelview.WheelView;

/**
 * Views of the date picker sheet: cancel, title, confirm and the wheel.
 */
public abstract class BaseWheelBinding2 extends ViewDataBinding {

    public final AlphaTextView cancel;
    public final AlphaTextView confirm;
    public final WheelView wheelView;
    public final AppCompatTextView title;

    public BaseWheelBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , AlphaTextView cancel
            , AlphaTextView confirm
            , WheelView wheelView
            , AppCompatTextView title) {
        // The first three arguments go to ViewDataBinding unchanged; only the four views are kept
        // here.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.confirm = confirm;
        this.wheelView = wheelView;
        this.title = title;
    }
}
