/*
 * Gives typed access to the six views of a full-screen picture page. Each is a final field set
 * once in the constructor from views a concrete subclass passes in. The picture is a
 * GestureImageView, and no image is loaded and no listener is set here.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.imageview.views.GestureImageView;
import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;

/**
 * Views of activity_big_picture (one picture full screen): tapping the root closes it; the title bar has back,
 * title and edit.
 */
public abstract class BaseTitleBarLayoutBinding extends ViewDataBinding {
    public final AlphaTextView editButton;
    public final FrameLayout closeButton;
    public final AlphaImageView backButton;
    public final GestureImageView image;
    public final FrameLayout titleBar;
    public final AppCompatTextView titleText;

    /**
     * Stores the six views after ViewDataBinding's constructor. closeButton arrives as a
     * FrameLayout, so click handling on it goes through View's setOnClickListener.
     */
    public BaseTitleBarLayoutBinding(Object bindingComponent, View root, int localFieldCount, AlphaTextView editButton, FrameLayout closeButton, AlphaImageView backButton, GestureImageView image, FrameLayout titleBar, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.editButton = editButton;
        this.closeButton = closeButton;
        this.backButton = backButton;
        this.image = image;
        this.titleBar = titleBar;
        this.titleText = titleText;
    }
}
