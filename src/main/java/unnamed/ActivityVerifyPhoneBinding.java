/*
 * Holds the views of the phone verification form as final fields for a concrete binding to fill. A
 * subclass passes the found views to the constructor, which forwards the component, root and local
 * field count to ViewDataBinding and stores each view as given.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.base.weight.PhoneEditText;

/**
 * Views of the phone verification form: phone, password and code rows, the tip above them and
 * the confirm button.
 */
public abstract class ActivityVerifyPhoneBinding extends ViewDataBinding {

    /**
     * Clear buttons for the phone and password inputs.
     */
    public final AppCompatImageView clearPhoneButton;
    public final AppCompatImageView clearPasswordButton;
    public final PhoneEditText phoneEdit;
    public final AlphaTextView confirmButton;
    /**
     * Tip shown above the input rows.
     */
    public final AppCompatTextView tipText;
    /**
     * The code, phone and password rows, and the divided container that holds them.
     */
    public final RelativeLayout codeLayout;
    public final RelativeLayout phoneInputLayout;
    public final DividersLinearLayout inputContainer;
    public final RelativeLayout passwordLayout;
    /**
     * Button beside the code row.
     */
    public final AlphaTextView sendCodeButton;
    public final AppCompatEditText passwordEdit;
    public final AppCompatEditText codeEdit;
    /**
     * Button on the password row, next to passwordEdit.
     */
    public final AppCompatImageView togglePasswordButton;
    /**
     * Text view kept apart from phoneEdit, which is where the phone is typed.
     */
    public final AppCompatTextView maskedPhoneText;

    /**
     * Five parameters are AppCompat text or image views of the same type, so the argument order
     * must match this list. A swap would compile and bind the wrong view.
     */
    public ActivityVerifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView clearPhoneButton
            , AppCompatImageView clearPasswordButton
            , PhoneEditText phoneEdit
            , AlphaTextView confirmButton
            , AppCompatTextView tipText
            , RelativeLayout codeLayout
            , RelativeLayout phoneInputLayout
            , DividersLinearLayout inputContainer
            , RelativeLayout passwordLayout
            , AlphaTextView sendCodeButton
            , AppCompatEditText passwordEdit
            , AppCompatEditText codeEdit
            , AppCompatImageView togglePasswordButton
            , AppCompatTextView maskedPhoneText) {
        // localFieldCount sizes ViewDataBinding's listener storage for observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.clearPhoneButton = clearPhoneButton;
        this.clearPasswordButton = clearPasswordButton;
        this.phoneEdit = phoneEdit;
        this.confirmButton = confirmButton;
        this.tipText = tipText;
        this.codeLayout = codeLayout;
        this.phoneInputLayout = phoneInputLayout;
        this.inputContainer = inputContainer;
        this.passwordLayout = passwordLayout;
        this.sendCodeButton = sendCodeButton;
        this.passwordEdit = passwordEdit;
        this.codeEdit = codeEdit;
        this.togglePasswordButton = togglePasswordButton;
        this.maskedPhoneText = maskedPhoneText;
    }
}
