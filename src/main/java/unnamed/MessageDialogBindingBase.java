/*
 * Keeps final references to the share popup's views, each stored unchanged from the constructor so
 * code can reach them without lookups.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;

/**
 * Views of window_shared, the share popup: title and message, the tip row, the share picture with
 * its text, and the function row.
 */
public abstract class MessageDialogBindingBase extends ViewDataBinding {
    public final AppCompatImageView cancel;
    public final DividersLinearLayout content;
    public final AlphaImageView image;
    public final LinearLayoutCompat tipLayout;
    /**
     * rootLayout is its own field, separate from the root view handed to ViewDataBinding; the two
     * are passed in separately.
     */
    public final RelativeLayout rootLayout;
    public final AlphaTextView message;
    public final AlphaImageView spiralLayout;
    public final AlphaTextView text;
    public final TextView title;
    public final RelativeLayout functionLayout;
    public final RelativeLayout tipView;

    /**
     * Arguments bind to fields by position. image and spiralLayout are both AlphaImageView,
     * message and text are both AlphaTextView, and rootLayout, functionLayout and tipView are all
     * RelativeLayout. Swapping two of the same type compiles but binds the wrong view. The first
     * three arguments go straight to ViewDataBinding.
     */
    public MessageDialogBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatImageView cancel, DividersLinearLayout content, AlphaImageView image, LinearLayoutCompat tipLayout, RelativeLayout rootLayout, AlphaTextView message, AlphaImageView spiralLayout, AlphaTextView text, TextView title, RelativeLayout functionLayout, RelativeLayout tipView) {
        super(bindingComponent, root, localFieldCount);
        this.cancel = cancel;
        this.content = content;
        this.image = image;
        this.tipLayout = tipLayout;
        this.rootLayout = rootLayout;
        this.message = message;
        this.spiralLayout = spiralLayout;
        this.text = text;
        this.title = title;
        this.functionLayout = functionLayout;
        this.tipView = tipView;
    }
}
