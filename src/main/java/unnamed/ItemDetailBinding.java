/*
 * Abstract data-binding class holding final references to the views of a detail item layout,
 * filled in one pass by its constructor after ViewDataBinding is initialised with the component,
 * root view and local field count.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;

public abstract class ItemDetailBinding extends ViewDataBinding {

    public final AlphaTextView titleText;

    public final View divider;

    public final AlphaImageView avatarImage;

    public final AlphaTextView priceText;

    public final AppCompatImageView closeIcon;

    public final AppCompatTextView nameText;

    public final RelativeLayout container;

    public final DividersLinearLayout dividerLayout;

    public final AppCompatTextView dateText;

    public final AppCompatImageView shareIcon;

    public final View separator;

    public final AppCompatTextView countText;

    public final AlphaTextView actionText;

    /**
     * Arguments are positional and several share a type: nameText, dateText and countText are all
     * AppCompatTextView, titleText, priceText and actionText are all AlphaTextView, divider and
     * separator are plain Views, and the icons share AppCompatImageView. Swapping two same-typed
     * arguments still compiles but attaches each field to the other view, so callers must keep
     * this exact order.
     */
    public ItemDetailBinding(Object component, View root, int localFieldCount,
                             AppCompatImageView leadingIcon, AlphaTextView titleText, View divider,
                             AlphaImageView avatarImage, AlphaTextView priceText,
                             AppCompatImageView closeIcon, AppCompatTextView nameText,
                             FrameLayout frameLayout, RelativeLayout container,
                             DividersLinearLayout dividerLayout, AppCompatTextView dateText,
                             AppCompatImageView shareIcon, View separator, AppCompatTextView countText,
                             AlphaTextView actionText) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        this.avatarImage = avatarImage;
        this.priceText = priceText;
        this.closeIcon = closeIcon;
        this.nameText = nameText;
        this.container = container;
        this.dividerLayout = dividerLayout;
        this.dateText = dateText;
        this.shareIcon = shareIcon;
        this.separator = separator;
        this.countText = countText;
        this.actionText = actionText;
    }

}
