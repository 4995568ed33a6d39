/*
 * Holds the views of one cart cell, passed in through the constructor by a subclass, plus the
 * bindable cart entry that setBean supplies.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.swipeback.AlphaFrameLayout;
import com.pritario.talmenex.model.ShopCartBean;

/**
 * Views of item_shop_cart: one picture in the shopping cart with its select mark; the variable
 * (BR id 10) is the cart entry.
 */
public abstract class ShopCartItemBindingBase extends ViewDataBinding {
    public final View bottomMask;
    public final AppCompatTextView selectText;
    public final View coverMask;
    public final AppCompatImageView image;
    public final AlphaFrameLayout rootLayout;

    @Bindable
    protected ShopCartBean bean;

    public ShopCartItemBindingBase(Object bindingComponent, View root, int localFieldCount, View bottomMask, AppCompatTextView selectText, View coverMask, AppCompatImageView image, AlphaFrameLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.bottomMask = bottomMask;
        this.selectText = selectText;
        this.coverMask = coverMask;
        this.image = image;
        this.rootLayout = rootLayout;
    }

    /**
     * Left to the subclass; this base only declares it.
     */
    public abstract void setBean(ShopCartBean bean);
}
