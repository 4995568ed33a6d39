package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout_video_play2 (the second video player frame). No screen reads its views; it
 * only keeps the root.
 */
public class LayoutVideoPlay2Binding extends PlainLayoutBinding {

    public final FrameLayout rootLayout;

    public LayoutVideoPlay2Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private LayoutVideoPlay2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (FrameLayout) bindings[0];
    }
}
