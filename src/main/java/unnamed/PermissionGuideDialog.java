package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

/**
 * New version prompt (window_new_version). "立即更新" closes it and calls the listener, which asks
 * for the storage permission the download needs; "以后再说" and the close icon only close it.
 */
public class PermissionGuideDialog extends Dialog {

    public interface OnUpdateListener {
        void onUpdate();
    }

    public final ItemSectionBinding binding;

    public PermissionGuideDialog(Activity activity, OnUpdateListener listener) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.window_new_version, null, false);
        binding.contentLayout.setBackgroundColor(Color.WHITE);
        binding.descText.setText("新版本已发布，更新后可使用最新功能。");
        // The version and size rows stay empty: the prompt only offers the update.
        binding.versionText.setVisibility(View.GONE);
        ((View) binding.sizeText.getParent()).setVisibility(View.GONE);
        binding.closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        binding.closeButton.setOnClickListener(v -> dismiss());
        binding.laterButton.setOnClickListener(v -> dismiss());
        binding.updateButton.setOnClickListener(v -> {
            dismiss();
            listener.onUpdate();
        });
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showDialog() {
        show();
    }
}
