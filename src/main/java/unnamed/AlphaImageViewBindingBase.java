/*
 * Keeps the photo's image view and its frame as final fields of an abstract ViewDataBinding, set
 * once after the superclass receives the component, view and field count.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.swipeback.AlphaFrameLayout;

/**
 * Views of item_posts_focus_photo: one photo in a pressable frame.
 */
public abstract class AlphaImageViewBindingBase extends ViewDataBinding {
    public final AppCompatImageView image;
    /**
     * The field is named root, but it holds the frame passed in, not the view handed to the
     * superclass.
     */
    public final AlphaFrameLayout root;

    public AlphaImageViewBindingBase(Object bindingComponent, View view, int localFieldCount, AppCompatImageView image, AlphaFrameLayout root) {
        super(bindingComponent, view, localFieldCount);
        this.image = image;
        this.root = root;
    }
}
