package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

/**
 * Question with cancel and confirm buttons (layout_dialog). Either button closes it; confirm then
 * calls the listener. Title, message and colour are read when the dialog is shown, so one instance
 * can be reused with new texts.
 */
public class ConfirmDialog extends DialogFragment {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public AlertDialogBinding binding;
    public String title;
    public String message;
    /**
     * 0 keeps the colour from the layout.
     */
    public int confirmColor;
    public OnConfirmListener listener;

    public ConfirmDialog() {
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_dialog, container, false);
        // Without a title only the message shows.
        binding.title.setVisibility(title == null ? View.GONE : View.VISIBLE);
        binding.title.setText(title);
        binding.message.setText(message);
        if (confirmColor != 0) {
            binding.confirm.setTextColor(confirmColor);
        }
        binding.cancel.setOnClickListener(v -> dismiss());
        binding.confirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        return binding.getRoot();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setConfirmColor(int color) {
        this.confirmColor = color;
    }

    public void setOnClickListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
