/*
 * Abstract data-binding class for the phone-binding screen: a subclass maps the layout's views and
 * hands them to the constructor, which keeps them in public final fields that the screen reaches
 * directly. The view model sits in mViewModel; setViewModel is left to the subclass, and
 * getViewModel reads the field back.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.PhoneEditText;

/**
 * Views of activity_bind_phone and its view model variable: phone and code inputs (two-way bound to
 * LoginViewModel.phoneField / codeField), the get-code and bind buttons, the agreement links.
 */
public abstract class PhoneBindingBase extends ViewDataBinding {
    public final AlphaTextView btnBind;
    public final AppCompatImageView ivClearPhone;
    public final PhoneEditText etPhone;
    public final RelativeLayout codeLayout;
    public final AlphaTextView tvGetCode;
    public final AppCompatEditText etCode;
    public final AlphaTextView tvPrivacyPolicy;
    public final AlphaTextView tvUserAgreement;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its table of observed fields with it;
     * each view argument must already be the inflated view for its id.
     */
    public PhoneBindingBase(Object bindingComponent, View root, int localFieldCount, AlphaTextView btnBind, AppCompatImageView ivClearPhone, PhoneEditText etPhone, RelativeLayout codeLayout, AlphaTextView tvGetCode, AppCompatEditText etCode, AlphaTextView tvPrivacyPolicy, AlphaTextView tvUserAgreement) {
        super(bindingComponent, root, localFieldCount);
        this.btnBind = btnBind;
        this.ivClearPhone = ivClearPhone;
        this.etPhone = etPhone;
        this.codeLayout = codeLayout;
        this.tvGetCode = tvGetCode;
        this.etCode = etCode;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvUserAgreement = tvUserAgreement;
    }

    @Bindable
    protected LoginViewModel mViewModel;

    public abstract void setViewModel(LoginViewModel viewModel);

    /**
     * Returns null until something assigns mViewModel.
     */
    public LoginViewModel getViewModel() {
        return mViewModel;
    }
}
