package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.base.weight.SmoothCheckBox;

/**
 * Holds typed references to the views of a cart list layout: a select-all box, total and clear
 * texts, the item RecyclerView, summary and footer layouts, and checkout, delete and edit buttons.
 * The class is abstract, so instances come only from a subclass. Its constructor hands the binding
 * component, root view and local field count to ViewDataBinding, then stores each kept view in its
 * final field, which is never reassigned.
 */
public abstract class CartListBinding extends ViewDataBinding {

    @NonNull
    public final SmoothCheckBox selectAllBox;

    @NonNull
    public final AppCompatTextView totalText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatTextView clearText;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final LinearLayoutCompat summaryLayout;

    @NonNull
    public final LinearLayoutCompat footerLayout;

    @NonNull
    public final AlphaTextView checkoutButton;

    @NonNull
    public final AlphaTextView deleteButton;

    @NonNull
    public final AlphaTextView editButton;

    public CartListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , SmoothCheckBox selectAllBox, AppCompatTextView totalText, View dividerView
      , AppCompatTextView clearText, RecyclerView itemList, DividersLinearLayout stateLayout
      , DividersLinearLayout rootLayout, LinearLayoutCompat summaryLayout
      , LinearLayoutCompat footerLayout, AlphaTextView checkoutButton, AppCompatTextView titleText
      , AlphaTextView deleteButton, AlphaTextView editButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectAllBox = selectAllBox;
        this.totalText = totalText;
        this.dividerView = dividerView;
        this.clearText = clearText;
        this.itemList = itemList;
        this.summaryLayout = summaryLayout;
        this.footerLayout = footerLayout;
        this.checkoutButton = checkoutButton;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
    }
}
