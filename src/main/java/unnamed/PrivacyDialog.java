/*
 * Builds a dialog that cannot be cancelled, using window_privacy_policy with dialog_agreement
 * inflated into its root layout, and relabels that layout's two buttons as reject and agree. The
 * agreement text and the callback go to AgreementDialog.setAgreementText. Each button dismisses
 * the dialog before calling its callback method, so the callback can open another screen or finish
 * the activity once the dialog is gone. showDialog only calls show.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

/**
 * Privacy policy prompt on first start. It cannot be dismissed except by its two buttons; the
 * caller stores the consent in onAgree. The two titles in the text open the agreements.
 */
public class PrivacyDialog extends Dialog {

    public interface Callback extends AgreementDialog.OnAgreementClickListener {
        void onReject();

        void onAgree();
    }

    /**
     * The same object also receives the agreement-title taps, because Callback extends
     * AgreementDialog.OnAgreementClickListener and is passed to setAgreementText.
     */
    public final Callback callback;

    public PrivacyDialog(Activity activity, Callback callback) {
        super(activity);
        this.callback = callback;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowPrivacyPolicyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.window_privacy_policy, null, false);
        // Attached to binding.rootLayout (the true argument), so when setContentView is given the
        // binding's root, these views show inside it.
        View content = LayoutInflater.from(activity).inflate(R.layout.dialog_agreement, binding.rootLayout, true);
        AgreementDialog.setAgreementText(content.findViewById(R.id.agreement_text),
                "欢迎使用！我们依据最新的法律法规制定了《用户协议》和《隐私政策》，请您仔细阅读并充分理解。"
                        + "点击“同意”即表示您已阅读并同意上述协议，我们将按协议为您提供服务。", callback);
        TextView reject = content.findViewById(R.id.agreement_cancel);
        reject.setText("不同意");
        reject.setOnClickListener(v -> {
            dismiss();
            callback.onReject();
        });
        TextView agree = content.findViewById(R.id.agreement_confirm);
        agree.setText("同意");
        agree.setOnClickListener(v -> {
            dismiss();
            callback.onAgree();
        });
        setContentView(binding.getRoot());
        setCancelable(false);
    }

    public void showDialog() {
        show();
    }
}
