/*
 * Holds the views of a picker sheet that has two wheels and a title bar. A subclass passes them
 * once through the constructor and they stay in final fields, so callers reach the wheels, the
 * title and the confirm button directly through these fields.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.wheelview.WheelView;

/**
 * Views of a two-wheel picker sheet: the title bar with its confirm button and the two wheels.
 */
public abstract class BaseWheelBinding extends ViewDataBinding {

    public final WheelView center;
    public final AlphaTextView confirm;
    public final WheelView right;
    public final RelativeLayout layoutTitle;
    public final RelativeLayout control;
    public final AppCompatTextView title;

    public BaseWheelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , WheelView center
            , AlphaTextView confirm
            , WheelView right
            , RelativeLayout layoutTitle
            , RelativeLayout control
            , AppCompatTextView title) {
        // ViewDataBinding takes the binding component, root view and local field count unchanged;
        // only the six views are stored here, each exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.center = center;
        this.confirm = confirm;
        this.right = right;
        this.layoutTitle = layoutTitle;
        this.control = control;
        this.title = title;
    }
}
