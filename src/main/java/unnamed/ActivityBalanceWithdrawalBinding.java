/*
 * Holds typed references to the nine views of the withdrawal layout, which are located once when
 * the binding is built. The public constructor has mapBindings walk the inflated tree into a
 * nine-slot array, using sViewsWithIds to send each listed id to its slot. The private constructor
 * then casts each slot into its field. Nothing is bound from data here; callers read and write the
 * views through the fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.talmenex.R;

/**
 * Binding for activity_balance_withdrawal: amount input, fee row and the withdraw button.
 */
public class ActivityBalanceWithdrawalBinding extends PlainLayoutBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no include
     * slots to fill.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 8 must stay below the array size 9 passed to mapBindings. Adding a view means
        // adding an id here, raising that size and adding a matching cast in the private
        // constructor.
        sViewsWithIds.put(R.id.wechat_text, 1);
        sViewsWithIds.put(R.id.amount_edit, 2);
        sViewsWithIds.put(R.id.amount_hint, 3);
        sViewsWithIds.put(R.id.available_text, 4);
        sViewsWithIds.put(R.id.fee_layout, 5);
        sViewsWithIds.put(R.id.fee_text, 6);
        sViewsWithIds.put(R.id.actual_amount_text, 7);
        sViewsWithIds.put(R.id.withdraw_button, 8);
    }

    public final LinearLayout rootLayout;
    public final AppCompatTextView wechatText;
    public final AppCompatEditText amountEdit;
    public final AppCompatTextView amountHint;
    public final AppCompatTextView availableText;
    public final LinearLayout feeLayout;
    public final AppCompatTextView feeText;
    public final AppCompatTextView actualAmountText;
    public final AppCompatTextView withdrawButton;

    public ActivityBalanceWithdrawalBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityBalanceWithdrawalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        this.wechatText = (AppCompatTextView) bindings[1];
        this.amountEdit = (AppCompatEditText) bindings[2];
        this.amountHint = (AppCompatTextView) bindings[3];
        this.availableText = (AppCompatTextView) bindings[4];
        this.feeLayout = (LinearLayout) bindings[5];
        this.feeText = (AppCompatTextView) bindings[6];
        this.actualAmountText = (AppCompatTextView) bindings[7];
        this.withdrawButton = (AppCompatTextView) bindings[8];
        this.rootLayout.setTag(null);
    }
}
