/*
 * Binds the order confirmation layout to a FocusOrderModel. The constructor maps the views, tags
 * the root and marks everything dirty; setModel registers the model and marks it dirty;
 * onFieldChange marks it dirty whenever the model reports a change. Through requestRebind, or
 * through the framework after onFieldChange returns true, each of these leads to executeBindings,
 * which clears the dirty bits and copies four model values into imageSizeText, allMoneyText,
 * agreement and consentCheck. mDirtyFlags is the state they share, and it is read and written only
 * under the binding's own lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.R;
import com.pritario.talmenex.model.FocusOrderModel;

/**
 * Binding for activity_new_gallery (the order confirmation page) and its FocusOrderModel: buyer, pictures, total,
 * payment choices, consent and submit.
 */
public class ActivityNewGalleryBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.user_avatar, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.image_size_text, 5);
        sViewsWithIds.put(R.id.all_money_text, 6);
        sViewsWithIds.put(R.id.balance_layout, 7);
        sViewsWithIds.put(R.id.balance_check, 8);
        sViewsWithIds.put(R.id.recharge_tip, 9);
        sViewsWithIds.put(R.id.wechat_layout, 10);
        sViewsWithIds.put(R.id.wechat_check, 11);
        sViewsWithIds.put(R.id.alipay_layout, 12);
        sViewsWithIds.put(R.id.alipay_check, 13);
        sViewsWithIds.put(R.id.consent_check, 14);
        sViewsWithIds.put(R.id.agreement, 15);
        sViewsWithIds.put(R.id.submit, 16);
    }

    /**
     * Starts with every bit set, so the binding counts as pending before any call; invalidateAll
     * narrows it to bit 0, the only bit this class uses.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;
    public final AppCompatImageView userAvatar;
    public final AppCompatTextView userName;
    public final LinearLayout contentLayout;
    public final RecyclerView recyclerView;
    public final AppCompatTextView imageSizeText;
    public final AppCompatTextView allMoneyText;
    public final LinearLayout balanceLayout;
    public final AppCompatImageView balanceCheck;
    public final AppCompatTextView rechargeTip;
    public final LinearLayout wechatLayout;
    public final AppCompatImageView wechatCheck;
    public final LinearLayout alipayLayout;
    public final AppCompatImageView alipayCheck;
    public final AppCompatImageView consentCheck;
    public final AppCompatTextView agreement;
    public final AlphaTextView submit;

    public ActivityNewGalleryBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the root plus the sixteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityNewGalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The trailing 1 reserves one local observable field, index 0, which setModel registers
        // the model under.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.userAvatar = (AppCompatImageView) bindings[1];
        this.userName = (AppCompatTextView) bindings[2];
        this.contentLayout = (LinearLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.imageSizeText = (AppCompatTextView) bindings[5];
        this.allMoneyText = (AppCompatTextView) bindings[6];
        this.balanceLayout = (LinearLayout) bindings[7];
        this.balanceCheck = (AppCompatImageView) bindings[8];
        this.rechargeTip = (AppCompatTextView) bindings[9];
        this.wechatLayout = (LinearLayout) bindings[10];
        this.wechatCheck = (AppCompatImageView) bindings[11];
        this.alipayLayout = (LinearLayout) bindings[12];
        this.alipayCheck = (AppCompatImageView) bindings[13];
        this.consentCheck = (AppCompatImageView) bindings[14];
        this.agreement = (AppCompatTextView) bindings[15];
        this.submit = (AlphaTextView) bindings[16];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so a first executeBindings runs even if
        // setModel is never called; with a null model it only clears the flags.
        invalidateAll();
    }

    public FocusOrderModel model;

    /**
     * Shows the model's count, total, agreement text and consent state, and follows its changes.
     */
    public void setModel(FocusOrderModel model) {
        // Registers the new model for change callbacks at local field 0 and drops the listener on
        // any previous model; a null model only removes the old registration.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // This only schedules the work; the views change when executeBindings runs, not before
        // setModel returns.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables: every id is accepted and ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change to any property of the model sets the single bit, so the next pass rewrites all
        // four views; fieldId is not inspected.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Returning true tells the framework the change matters, so it requests a rebind.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the model is read, so a change that arrives while the views
            // are being updated sets the bit again and leads to another pass.
            mDirtyFlags = 0;
        }
        FocusOrderModel model = this.model;
        // A null model leaves the four views showing whatever they showed before.
        if (model != null) {
            imageSizeText.setText(model.getImageSize());
            allMoneyText.setText(model.getAllMoney());
            agreement.setText(model.getAgreementText());
            consentCheck.setSelected(model.isConsentAgreement());
        }
    }
}
