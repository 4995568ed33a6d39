/*
 * Bottom-sheet dialog that fills its sheet with the agreement content and wires three actions. The
 * two titles in the text route through addLink to the listener's onAgreementClick, cancel only
 * dismisses, and confirm dismisses and then calls onConfirm. Clicks read the listener at click
 * time, so setOnClickListener must run before the user taps.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pritario.talmenex.viewmodel.mine.setting.AgreementActivity;

/**
 * Bottom sheet asking to accept the user agreement and the privacy policy before logging in.
 * Agreeing closes it and calls onConfirm; the two titles in the text open the agreements.
 */
public class AgreementDialog extends BaseBindingDialog<FragmentAgreementBottomSheetBinding> {

    public interface OnAgreementClickListener {
        void onAgreementClick(AgreementActivity.AgreementType type);
    }

    public interface Listener extends OnAgreementClickListener {
        void onConfirm();
    }

    /**
     * Null until setOnClickListener, and every click path calls it without a check.
     */
    public Listener listener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_agreement_bottom_sheet;
    }

    @Override
    public void setupViews() {
        // With attachToRoot true, inflate returns binding.rootLayout itself, so the lookups below
        // search the whole sheet, including the new content.
        View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_agreement, binding.rootLayout, true);
        setAgreementText(content.findViewById(R.id.agreement_text),
                "登录前请阅读并同意《用户协议》和《隐私政策》", type -> listener.onAgreementClick(type));
        TextView cancel = content.findViewById(R.id.agreement_cancel);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        TextView confirm = content.findViewById(R.id.agreement_confirm);
        confirm.setText("同意并继续");
        confirm.setOnClickListener(v -> {
            // The sheet closes before onConfirm, so the confirm work runs with the dialog already
            // dismissed.
            dismiss();
            listener.onConfirm();
        });
    }

    public void setOnClickListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Shows text with 《用户协议》 and 《隐私政策》 made clickable.
     */
    public static void setAgreementText(TextView view, String text, OnAgreementClickListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        addLink(builder, "《用户协议》", AgreementActivity.AgreementType.USER_AGREEMENT, listener);
        addLink(builder, "《隐私政策》", AgreementActivity.AgreementType.PRIVACY_POLICY, listener);
        view.setText(builder);
        // ClickableSpan only receives taps when the TextView has LinkMovementMethod.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void addLink(SpannableStringBuilder builder, String title, AgreementActivity.AgreementType type,
                               OnAgreementClickListener listener) {
        // Only the first occurrence of the title is linked. In the dialog text, 《用户协议》 starts at
        // index 9 and is six characters long, so the span covers 9 to 15; 《隐私政策》 covers 16 to 22.
        int start = builder.toString().indexOf(title);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onAgreementClick(type);
            }
        }, start, start + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
