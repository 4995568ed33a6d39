package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pritario.base.weight.LoadingImageView;

/**
 * Spinner with a short text ("发布中..." and so on) over the screen while a request runs. Back
 * closes it unless the caller sets setCancelable(false); a touch outside never does.
 */
public class LoadingDialog extends Dialog {

    public final LoadingImageView loadingImage;
    public final TextView loadingText;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        loadingImage = view.findViewById(R.id.loading_image);
        loadingImage.setColor();
        loadingText = view.findViewById(R.id.loading_text);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String message) {
        loadingText.setText(message);
    }

    @Override
    public void show() {
        super.show();
        loadingImage.startLoading();
    }

    @Override
    public void dismiss() {
        loadingImage.stopLoading();
        super.dismiss();
    }
}
