package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;

/**
 * Views of item_released_image: one picture of a post being released, with the edit-cover mark, a
 * divider line and a name label; PhotoGridAdapter shows it in the picture grid.
 */
public abstract class ImageFrameBindingBase extends ViewDataBinding {
    public final ImageView ivEditCover;
    public final View imageDividerLine;
    public final AppCompatTextView tvName;
    public final AlphaImageView ivImage;
    public final AlphaFrameLayout rootLayout;
    public final AlphaFrameLayout layoutItem;

    public ImageFrameBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView ivEditCover, View imageDividerLine, AppCompatTextView tvName, AlphaImageView ivImage, AlphaFrameLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.ivEditCover = ivEditCover;
        this.imageDividerLine = imageDividerLine;
        this.tvName = tvName;
        this.ivImage = ivImage;
        this.rootLayout = rootLayout;
        this.layoutItem = rootLayout;
    }
}
