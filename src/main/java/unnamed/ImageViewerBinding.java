/*
 * Abstract data-binding base that keeps the FrameLayout container after passing the binding
 * component, root view and local field count to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.pritario.base.imageview.views.GestureImageView;

public abstract class ImageViewerBinding extends ViewDataBinding {
    public final FrameLayout container;

    public ImageViewerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, GestureImageView ivWtPreviewPhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;

    }

}
