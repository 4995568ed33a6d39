package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;

/**
 * Views of the header that BaseActivity puts above every screen: the toolbar (root), the back
 * button, the centred title group with its image and text, the right-hand actions and the bottom
 * line.
 */
public abstract class ActivityBinding extends ViewDataBinding {
    public final RelativeLayout titleContainer;
    public final AlphaImageView backButton;
    public final AlphaImageView rightIcon;
    public final AlphaTextView rightText;
    public final AlphaImageView searchButton;
    public final FrameLayout toolbar;
    public final AppCompatImageView titleImage;
    public final AppCompatTextView titleText;
    public final View toolbarLine;

    public ActivityBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout titleContainer, AlphaImageView backButton, AlphaImageView rightIcon, AlphaTextView rightText, AlphaImageView searchButton, FrameLayout toolbar, AppCompatImageView titleImage, AppCompatTextView titleText, View toolbarLine) {
        super(bindingComponent, root, localFieldCount);
        this.titleContainer = titleContainer;
        this.backButton = backButton;
        this.rightIcon = rightIcon;
        this.rightText = rightText;
        this.searchButton = searchButton;
        this.toolbar = toolbar;
        this.titleImage = titleImage;
        this.titleText = titleText;
        this.toolbarLine = toolbarLine;
    }
}
