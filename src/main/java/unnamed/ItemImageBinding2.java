package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_map_mine: the map marker of the user, a head image in a frame.
 */
public abstract class ItemImageBinding2 extends ViewDataBinding {
    public final AppCompatImageView headImage;
    public final FrameLayout imageContainer;

    public ItemImageBinding2(Object bindingComponent, View root, int localFieldCount, AppCompatImageView headImage, FrameLayout imageContainer) {
        super(bindingComponent, root, localFieldCount);
        this.headImage = headImage;
        this.imageContainer = imageContainer;
    }
}
