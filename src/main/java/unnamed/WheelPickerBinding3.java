/*
 * Abstract data-binding base for a picker layout with two WheelViews and a LinearLayoutCompat;
 * only the container is kept as a field, while the wheels are accepted but not stored.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.wheelview.WheelView;

public abstract class WheelPickerBinding3 extends ViewDataBinding {
    public WheelPickerBinding3(Object _bindingComponent, View root, int localFieldCount, WheelView second, WheelView minute, LinearLayoutCompat container) {
        super(_bindingComponent, root, localFieldCount);
        this.container = container;
    }
    public final LinearLayoutCompat container;
}
