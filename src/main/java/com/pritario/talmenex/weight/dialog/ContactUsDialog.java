/*
 * Shows a dialog with a title, a QR-code image, a close button and an action button, put together
 * through the nested Builder. The Builder constructor creates the dialog, inflates its binding and
 * sizes the window and the image. Its setters record the title text, the code type and the
 * action-button listener. build() then fills in the text, loads the image for the chosen code type
 * with Glide and wires the close button. The dialog keeps its builder so it can report the image
 * address later, and a back-key press goes to the hosting activity.
 */
package com.pritario.talmenex.weight.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import unnamed.BaseDialog;
import androidx.databinding.DataBindingUtil;
import unnamed.ContactUsBinding;
import com.bumptech.glide.Glide;
import unnamed.DensityUtil;

public class ContactUsDialog extends BaseDialog {
    private Activity activity;
    /**
     * The builder is kept so that getQrCodeUrl reads the code type currently held by the builder,
     * including any change made after build().
     */
    private Builder builder;

    /**
     * 用于绑定客服微信按钮的点击事件
     */
    public interface ButtonClickListener {
        void onClick();
    }

    public String getQrCodeUrl() {
        return builder.codeType.getQrCodeUrl();
    }

    /**
     * Each constant carries a default image address; getQrCodeUrl may swap that address's host for
     * a configured one.
     */
    public enum CodeType {
        /**
         * 客服微信
         */
        CUSTOM_SERVICE("https://image.app.example/official/custom_service_qrcode.jpg!headThumb"),
        INSURE("https://image.app.example/official/insure_qrcode.jpg!headThumb");
        private String mQrCodeUrl;


        CodeType(String url) {
            mQrCodeUrl = url;
        }

        /**
         * The setting "talmenex.image.url", when set, takes the place of the image host (runs point it at this machine).
         */
        public String getQrCodeUrl() {
            String host = System.getProperty("talmenex.image.url");
            // Searching for '/' from index 8 skips past the scheme's "://", so the slash found is
            // the first one of the path. When the property is set, that path, leading slash
            // included, is appended to the property value; otherwise the stored address is
            // returned unchanged.
            return host == null ? mQrCodeUrl : host + mQrCodeUrl.substring(mQrCodeUrl.indexOf('/', 8));
        }

    }

    private ContactUsDialog(Context context, Builder builder) {
        super(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        // The context is kept only when it is an Activity, and onKeyDown forwards the back key
        // only when this field is non-null.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        this.builder = builder;
    }


    public static class Builder {
        private final Context context;
        private final ContactUsDialog dialog;
        private final ContactUsBinding binding;
        private String customerServiceText = "客服微信";
        private CodeType codeType = CodeType.CUSTOM_SERVICE;

        public Builder(Activity context) {
            this.context = context;
            dialog = new ContactUsDialog(context, this);
            // The binding is inflated without a parent and then attached below as content that
            // fills the dialog.
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131492993, null, false);
            dialog.addContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // The window takes 70% of the screen width. The square image is that width minus 40dp
            // on each side: with a 1080px screen and density 3, lp.width = 756 and the side is 756
            // - 2*120 = 516px.
            lp.width = (int) (DensityUtil.getScreenWidth(context) * 0.7F);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.qrCodeImage.getLayoutParams();
            layoutParams.width = (lp.width - DensityUtil.dp2px(context, 40.0F) * 2);
            layoutParams.height = (lp.width - DensityUtil.dp2px(context, 40.0F) * 2);
            binding.qrCodeImage.setLayoutParams(layoutParams);
            // The modified attributes only take effect once they are written back to the window.
            window.setAttributes(lp);

        }


        /**
         * The title text and code type are read only here, so their setters must be called before
         * build(). The action-button listener, by contrast, is attached to the binding as soon as
         * setOnButtonClickListener runs.
         */
        public ContactUsDialog build() {
            dialog.setContentView(binding.getRoot());
            binding.titleText.setText(customerServiceText);
            Glide.with(binding.qrCodeImage).load(codeType.getQrCodeUrl()).into(binding.qrCodeImage);
            binding.closeButton.setOnClickListener(this::onCancelClick);


            return dialog;
        }

        private void onCancelClick(View v) {
            dialog.dismiss();
        }


        public Builder setCodeType(CodeType codeTypeInput) {
            codeType = codeTypeInput;
            return this;
        }

        public Builder setOnButtonClickListener(final ButtonClickListener listener) {
            // The listener is invoked on every tap of the action button; the dialog is not
            // dismissed by this handler.
            binding.actionButton.setOnClickListener(v -> {
                listener.onClick();
            });
            return this;
        }

        public Builder setCustomerServiceText(String text) {
            this.customerServiceText = text;
            return this;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key runs the activity's own back handling and then closes the dialog. Any other
        // key, or a dialog without an Activity, falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && activity != null) {
            activity.onBackPressed();
            this.dismiss();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
