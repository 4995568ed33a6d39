/*
 * Data-binding base for a layout with one ScaleImageView. It passes the component, root and field
 * count to ViewDataBinding and keeps the view in a final field.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.imageview.ScaleImageView;

public abstract class ScaleImageBinding extends ViewDataBinding {

    public final ScaleImageView scaleImage;

    public ScaleImageBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ScaleImageView scaleImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scaleImage = scaleImage;
    }
}
