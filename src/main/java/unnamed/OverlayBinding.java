/*
 * Data-binding holder that forwards its setup to ViewDataBinding and exposes the layout's single
 * overlay view as a public final field.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OverlayBinding extends ViewDataBinding {

    public final View overlayView;

    public OverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, View overlayView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayView = overlayView;
    }
}
