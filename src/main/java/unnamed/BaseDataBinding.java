package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.talmenex.weight.SquareRelativeLayout;

/**
 * Views of item_focus (one media cell of a focus post): the square cell, its image, the duration
 * text and the mark drawn over a picked cell.
 */
public abstract class BaseDataBinding extends ViewDataBinding {
    public final View markView;
    public final AppCompatTextView durationText;
    public final SquareRelativeLayout mediaLayout;
    public final AlphaImageView mediaImage;

    public BaseDataBinding(Object bindingComponent, View root, int localFieldCount,
            View markView, AppCompatTextView durationText, SquareRelativeLayout mediaLayout,
            AlphaImageView mediaImage) {
        super(bindingComponent, root, localFieldCount);
        this.markView = markView;
        this.durationText = durationText;
        this.mediaLayout = mediaLayout;
        this.mediaImage = mediaImage;
    }
}
