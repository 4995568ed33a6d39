/*
 * Data-binding base for a layout with a ConstraintLayout, kept as container; the ScaleImageView
 * given to the constructor reaches no field and is left unused.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.imageview.ScaleImageView;

public abstract class ConstraintScaleImageBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public ConstraintScaleImageBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout constraintLayout, ScaleImageView scaleImageView) {
        super(bindingComponent, root, localFieldCount);
        this.container = constraintLayout;
    }
}
