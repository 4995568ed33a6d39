/*
 * Holds the wallet screen's views: the public constructor has mapBindings fill a twelve-slot array
 * from the root using the id table below. The private constructor then casts each slot into a
 * final field, with slot 0 being the root. The binding carries no data, so callers set texts and
 * listeners on the fields themselves.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.magicindicator.MagicIndicator;

/**
 * Binding for activity_mine_wallet: header with balance, withdraw status and button, the order entry, and the
 * tabs with their pages.
 */
public class ActivityMineWalletBinding extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices 1 to 11 must line up with the index each field reads in the private constructor
        // and stay under the array size of 12.
        sViewsWithIds.put(R.id.header_background, 1);
        sViewsWithIds.put(R.id.header_container, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.wallet_block, 5);
        sViewsWithIds.put(R.id.balance_text, 6);
        sViewsWithIds.put(R.id.status_text, 7);
        sViewsWithIds.put(R.id.withdraw_button, 8);
        sViewsWithIds.put(R.id.order_entry, 9);
        sViewsWithIds.put(R.id.tab_indicator, 10);
        sViewsWithIds.put(R.id.view_pager, 11);
    }

    public final LinearLayout rootLayout;
    public final View headerBackground;
    public final LinearLayout headerContainer;
    public final AlphaImageView backButton;
    public final AppCompatTextView titleText;
    public final LinearLayout walletBlock;
    public final AppCompatTextView balanceText;
    public final AppCompatTextView statusText;
    public final AlphaTextView withdrawButton;
    public final AlphaTextView orderEntry;
    public final MagicIndicator tabIndicator;
    public final ViewPager viewPager;

    public ActivityMineWalletBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the root slot plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityMineWalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        // headerBackground is cast only to View, so any view type is accepted at
        // header_background.
        this.headerBackground = (View) bindings[1];
        this.headerContainer = (LinearLayout) bindings[2];
        this.backButton = (AlphaImageView) bindings[3];
        this.titleText = (AppCompatTextView) bindings[4];
        this.walletBlock = (LinearLayout) bindings[5];
        this.balanceText = (AppCompatTextView) bindings[6];
        this.statusText = (AppCompatTextView) bindings[7];
        // withdrawButton and orderEntry are AlphaTextView fields, so the views at withdraw_button
        // and order_entry must be of that type or the casts throw.
        this.withdrawButton = (AlphaTextView) bindings[8];
        this.orderEntry = (AlphaTextView) bindings[9];
        this.tabIndicator = (MagicIndicator) bindings[10];
        this.viewPager = (ViewPager) bindings[11];
        // Leaves the root view with no tag once its children are mapped, so the tag is free for
        // other use.
        this.rootLayout.setTag(null);
    }
}
