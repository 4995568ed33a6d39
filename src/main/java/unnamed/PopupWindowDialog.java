/*
 * Shows a full-screen popup over an activity with one image, loaded from qrCodeUrl, in a square
 * sized from the screen width. The constructor inflates the layout and gets its binding from the
 * content view. It then calls layoutViews, which needs that binding to size the views, start the
 * image loads and register this class as the click listener. onClick closes the popup from the
 * back icon or footer, and the action text passes the URL to the listener.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.pritario.talmenex.manage.GlideManager;
import com.bumptech.glide.Glide;
import androidx.databinding.DataBindingUtil;

public class PopupWindowDialog extends PopupWindow implements View.OnClickListener {
    public OnUrlClickListener listener;
    public Activity activity;
    public ItemHeaderBinding binding;
    // The setting "talmenex.image.url", when set, takes the place of the image host (as for ContactUsDialog's codes).
    public final String qrCodeUrl = System.getProperty("talmenex.image.url", "https://image.appcdn.example") + "/official/custom_service_qrcode.jpg!headThumb";

    public PopupWindowDialog(Activity activity, OnUrlClickListener listener) {

        super(DataBindingUtil.inflate(LayoutInflater.from(activity),
                2131493290, null, false).getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        this.listener = listener;
        // The inflated root carries its binding, so the binding is fetched from it here. It must
        // be set before layoutViews runs.
        binding = DataBindingUtil.getBinding(getContentView());
        layoutViews();
    }

    public final void layoutViews() {
        int popWidth = (int) (DensityUtil.getScreenWidth() * 0.7f);
        int top = DensityUtil.dp2px(40.0f);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.listLayout.getLayoutParams();
        params.width = popWidth;
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        binding.headerLayout.setPadding(top, DensityUtil.dp2px(10.0f), top, DensityUtil.dp2px(20.0f));
        LinearLayout.LayoutParams closeIconParams = (LinearLayout.LayoutParams) binding.closeIcon.getLayoutParams();
        // The side is the popup width minus the padding on both sides. On a 1080 px screen
        // popWidth is 756, so if top came to 120 px the icon would be 516 px square.
        closeIconParams.width = closeIconParams.height = popWidth - top * 2;
        binding.closeIcon.setLayoutParams(closeIconParams);
        GlideManager.getInstance().loadTypedImage(qrCodeUrl,
                GlideManager.ImageType.THUMB, binding.closeIcon);
        Glide.with(binding.closeIcon).load(qrCodeUrl).into(binding.closeIcon);
        // With clipping off, the popup may extend past the screen edges. Being unfocusable, it
        // leaves key input to the activity's window.
        setClippingEnabled(false);
        setFocusable(false);
        binding.backIcon.setOnClickListener(this);
        binding.actionText.setOnClickListener(this);
        binding.footerLayout.setOnClickListener(this);
    }

    public void show() {
        // The decor view serves as the anchor, so the activity's window must already be attached.
        // Zero offsets with CENTER place the popup in the middle.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.backIcon || v == binding.footerLayout) {
            dismiss();
        } else if (v == binding.actionText) {
            listener.onSelected(qrCodeUrl);
        }
    }

    public interface OnUrlClickListener {
        void onSelected(String data);
    }

}
