/*
 * Holds the seventeen views of the login form as final fields of an abstract ViewDataBinding, plus
 * a bindable LoginViewModel2 property. The constructor passes the binding component, root view and
 * local field count to the superclass, then stores each view once. A concrete subclass must
 * implement setViewModel, and getViewModel reads back whatever that stored.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.PhoneEditText;
import com.pritario.base.weight.SmoothCheckBox;

/**
 * Views of activity_login and its view model variable: phone, code and password inputs (two-way bound to
 * LoginViewModel2.phone / code / password), login type switch, agreement row and third-party sign-in icons.
 */
public abstract class BaseLoginFormBinding extends ViewDataBinding {
    public final SmoothCheckBox agreementCheck;
    public final View agreementLayout;
    public final AppCompatImageView clearButton;
    public final PhoneEditText phoneEdit;
    public final RelativeLayout codeLayout;
    public final LinearLayout loginButton;
    public final AlphaTextView tvAreaCode;
    public final AlphaTextView loginTypeText;
    public final AlphaTextView privacyPolicyText;
    public final AlphaTextView userAgreementText;
    public final AppCompatEditText codeEdit;
    public final AppCompatEditText passwordEdit;
    public final AlphaTextView sendCodeButton;
    public final AlphaImageView qqLogin;
    public final AlphaTextView titleText;
    public final AlphaImageView wechatLogin;
    public final AlphaImageView weiboLogin;

    /**
     * The parameter order differs from the field order: after loginButton come sendCodeButton,
     * loginTypeText, titleText, tvAreaCode, codeEdit, passwordEdit, privacyPolicyText, qqLogin,
     * userAgreementText, wechatLogin and weiboLogin. Six arguments are AlphaTextView, three are
     * AlphaImageView and two are AppCompatEditText. A caller must follow this list exactly,
     * because swapping two arguments of the same type compiles and binds the wrong view.
     */
    public BaseLoginFormBinding(Object bindingComponent, View root, int localFieldCount, SmoothCheckBox agreementCheck, View agreementLayout, AppCompatImageView clearButton, PhoneEditText phoneEdit, RelativeLayout codeLayout, LinearLayout loginButton, AlphaTextView sendCodeButton, AlphaTextView loginTypeText, AlphaTextView titleText, AlphaTextView tvAreaCode, AppCompatEditText codeEdit, AppCompatEditText passwordEdit, AlphaTextView privacyPolicyText, AlphaImageView qqLogin, AlphaTextView userAgreementText, AlphaImageView wechatLogin, AlphaImageView weiboLogin) {
        super(bindingComponent, root, localFieldCount);
        this.agreementCheck = agreementCheck;
        this.agreementLayout = agreementLayout;
        this.clearButton = clearButton;
        this.phoneEdit = phoneEdit;
        this.codeLayout = codeLayout;
        this.loginButton = loginButton;
        this.tvAreaCode = tvAreaCode;
        this.loginTypeText = loginTypeText;
        this.privacyPolicyText = privacyPolicyText;
        this.userAgreementText = userAgreementText;
        this.codeEdit = codeEdit;
        this.passwordEdit = passwordEdit;
        this.sendCodeButton = sendCodeButton;
        this.qqLogin = qqLogin;
        this.titleText = titleText;
        this.wechatLogin = wechatLogin;
        this.weiboLogin = weiboLogin;
    }

    @Bindable
    protected LoginViewModel2 viewModel;

    /**
     * Abstract, so each concrete binding decides how storing the model updates the views bound to
     * it.
     */
    public abstract void setViewModel(LoginViewModel2 viewModel);

    /**
     * Returns the field as it is, which is null before any model has been set.
     */
    public LoginViewModel2 getViewModel() {
        return viewModel;
    }
}
