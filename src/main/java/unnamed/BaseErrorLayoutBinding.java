/*
 * Keeps the error layout's picture, root layout and reload button as final fields of an abstract
 * ViewDataBinding, assigned once after the superclass is built.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaTextView;

/**
 * Views of the error layout: its picture and the reload button.
 */
public abstract class BaseErrorLayoutBinding extends ViewDataBinding {
    public final AppCompatImageView errorImg;
    public final RelativeLayout rootLayout;
    public final AlphaTextView reload;

    /**
     * rootLayout is the RelativeLayout passed in. It is kept apart from the root View given to the
     * superclass.
     */
    public BaseErrorLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView errorImg, RelativeLayout rootLayout, AlphaTextView reload) {
        super(bindingComponent, root, localFieldCount);
        this.errorImg = errorImg;
        this.rootLayout = rootLayout;
        this.reload = reload;
    }
}
