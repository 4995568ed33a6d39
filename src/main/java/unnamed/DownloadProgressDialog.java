package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

/**
 * Ring with a percentage while a picture is downloaded or saved. It cannot be closed by the user;
 * the screen dismisses it when the download ends.
 */
public class DownloadProgressDialog extends Dialog {

    public final CircularProgressBinding binding;

    public DownloadProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_download_pic, null, false);
        // dialog_download_pic also holds the contact-us panel (ContactUsBinding); only the ring and
        // its text are used here.
        ((View) binding.titleText.getParent()).setVisibility(View.GONE);
        binding.closeButton.setVisibility(View.GONE);
        binding.progressView.setVisibility(View.VISIBLE);
        binding.progressText.setVisibility(View.VISIBLE);
        binding.progressText.setTextColor(Color.WHITE);
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
    }

    @Override
    public void show() {
        setProgress(0);
        super.show();
    }

    /**
     * progress is a percentage, 0 to 100.
     */
    public void setProgress(int progress) {
        binding.progressView.setProgress(progress);
        binding.progressText.setText(progress + "%");
    }
}
