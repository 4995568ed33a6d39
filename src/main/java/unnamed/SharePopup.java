package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.pritario.base.bean.SharedBean;

/**
 * Popup at the bottom of the screen with a share text (the post's share token). With copying
 * enabled, showing it puts the text on the clipboard and offers to open WeChat (QQ for the QQ
 * targets) to paste it. A tap on the dimmed area or the close icon dismisses it; the screen's back
 * key does too, through isShowing/dismiss.
 */
public class SharePopup extends PopupWindow {

    public final Activity activity;
    public final MessageDialogBinding binding;
    public String content;
    public boolean copyEnabled;
    public SharedBean sharedBean;

    public SharePopup(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.window_shared, null, false);
        setContentView(binding.getRoot());
        binding.rootLayout.setBackgroundResource(R.color.color_mask);
        binding.rootLayout.setOnClickListener(v -> dismiss());
        // Taps on the panel itself stay in the panel.
        binding.content.setOnClickListener(v -> { });
        binding.cancel.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        binding.cancel.setOnClickListener(v -> dismiss());
        binding.image.setVisibility(View.GONE);
        binding.functionLayout.setVisibility(View.GONE);
        binding.text.setOnClickListener(v -> openApp());
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCopyEnabled(boolean copyEnabled) {
        this.copyEnabled = copyEnabled;
    }

    public void setSharedBean(SharedBean sharedBean) {
        this.sharedBean = sharedBean;
    }

    public void show() {
        binding.title.setText("分享口令");
        binding.message.setText(content);
        binding.tipLayout.setVisibility(copyEnabled ? View.VISIBLE : View.GONE);
        if (copyEnabled) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("share", content));
            binding.text.setText(isQq() ? "口令已复制，去QQ粘贴给好友" : "口令已复制，去微信粘贴给好友");
        }
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public final boolean isQq() {
        return sharedBean == SharedBean.QQ_FRIEND || sharedBean == SharedBean.QQ_ZONE;
    }

    public final void openApp() {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(isQq() ? "com.tencent.mobileqq" : "com.tencent.mm");
        if (intent == null) {
            ToastDialog.create().setMessage(isQq() ? "未安装QQ" : "未安装微信").show();
            return;
        }
        dismiss();
        activity.startActivity(intent);
    }
}
