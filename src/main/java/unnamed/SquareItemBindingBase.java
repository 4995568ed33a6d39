package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the camera cell of the album grid: its tip text.
 */
public abstract class SquareItemBindingBase extends ViewDataBinding {

    public final TextView talmenexTips;

    public SquareItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView talmenexTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.talmenexTips = talmenexTips;
    }
}
