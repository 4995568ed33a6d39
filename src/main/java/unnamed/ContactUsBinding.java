/*
 * Gives the picture dialog typed access to its six views, so dialog code can show the QR code,
 * update the download progress and wire the save and close buttons. A concrete subclass passes in
 * each reference once, and it is kept in a final field.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.weight.CircularProgressView;

/**
 * Views of the picture dialog: a title, the QR code picture with its save button and close
 * button, and the download progress.
 */
public abstract class ContactUsBinding extends ViewDataBinding {

    public final CircularProgressView progressView;
    public final TextView progressText;
    public final AppCompatTextView titleText;
    public final AppCompatImageView qrCodeImage;
    public final AlphaImageView closeButton;
    public final AlphaTextView actionButton;

    /**
     * The six view arguments are stored in field order. progressView and progressText are separate
     * views, so progress shown in one is not reflected in the other unless both are set.
     */
    public ContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CircularProgressView progressView
            , TextView progressText
            , AppCompatTextView titleText
            , AppCompatImageView qrCodeImage
            , AlphaImageView closeButton
            , AlphaTextView actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressView = progressView;
        this.progressText = progressText;
        this.titleText = titleText;
        this.qrCodeImage = qrCodeImage;
        this.closeButton = closeButton;
        this.actionButton = actionButton;
    }
}
