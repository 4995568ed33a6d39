/*
 * Gives typed access to the shopping cart screen's eleven views and to one data binding variable,
 * Model. The views are final fields set once in the constructor. Model is a separate, mutable
 * reference that starts null and is reached through the abstract setModel and through getModel.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.model.ShopCartModel;

/**
 * Views of activity_shop_cart and its cart model variable: the cart list, the footer with select-all, money and
 * submit (bound to ShopCartModel), and the empty state.
 */
public abstract class BaseShopCartBinding extends ViewDataBinding {
    public final AppCompatTextView dBottomDesc;
    public final FrameLayout submitButton;
    public final LinearLayoutCompat selectAllButton;
    public final RelativeLayout emptyLayout;
    public final ConstraintLayout cartLayout;
    public final AppCompatTextView icSelect;
    public final AppCompatTextView emptyText;
    public final AppCompatImageView emptyImage;
    public final RecyclerView recyclerView;
    public final AppCompatTextView tvcMoney;
    public final AlphaTextView tvcSubmit;

    /**
     * ViewDataBinding's constructor runs first, then each of the eleven views goes to its
     * namesake. Four arguments are AppCompatTextView, so the order matters even where the compiler
     * cannot catch a swap.
     */
    public BaseShopCartBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView dBottomDesc, FrameLayout submitButton, LinearLayoutCompat selectAllButton, RelativeLayout emptyLayout, ConstraintLayout cartLayout, AppCompatTextView icSelect, AppCompatTextView emptyText, AppCompatImageView emptyImage, RecyclerView recyclerView, AppCompatTextView tvcMoney, AlphaTextView tvcSubmit) {
        super(bindingComponent, root, localFieldCount);
        this.dBottomDesc = dBottomDesc;
        this.submitButton = submitButton;
        this.selectAllButton = selectAllButton;
        this.emptyLayout = emptyLayout;
        this.cartLayout = cartLayout;
        this.icSelect = icSelect;
        this.emptyText = emptyText;
        this.emptyImage = emptyImage;
        this.recyclerView = recyclerView;
        this.tvcMoney = tvcMoney;
        this.tvcSubmit = tvcSubmit;
    }

    @Bindable
    protected ShopCartModel Model;

    /**
     * Abstract, so the concrete subclass decides how a new model reaches the Model field and the
     * bound views.
     */
    public abstract void setModel(ShopCartModel model);

    /**
     * Returns the field as it is. It stays null until a subclass or a class in this package
     * assigns Model, so callers must handle a missing model.
     */
    public ShopCartModel getModel() {
        return Model;
    }
}
