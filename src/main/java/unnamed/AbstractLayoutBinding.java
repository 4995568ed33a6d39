package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;

/**
 * Views of item_select_image: one picked image in a grid with its delete button and a cover mask.
 */
public abstract class AbstractLayoutBinding extends ViewDataBinding {
    public final AlphaImageView deleteButton;
    public final View maskView;
    public final AlphaImageView image;
    public final RelativeLayout rootLayout;

    public AbstractLayoutBinding(Object bindingComponent, View root, int localFieldCount, AlphaImageView deleteButton, View maskView, AlphaImageView image, RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.deleteButton = deleteButton;
        this.maskView = maskView;
        this.image = image;
        this.rootLayout = rootLayout;
    }
}
