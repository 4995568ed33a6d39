/*
 * Abstract data-binding class exposing one image view from its layout and passing the other
 * constructor arguments to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;

public abstract class ImageBinding extends ViewDataBinding {

    public final AlphaImageView imageView;

    public ImageBinding(Object component, View root, int localFieldCount,
                        AlphaImageView imageView) {
        super(component, root, localFieldCount);
        this.imageView = imageView;
    }

}
