/*
 * Keeps typed references to the cover picker's title bar, large cover and picture strip, so
 * screens reach them without looking views up. The constructor hands in each reference once and it
 * is final, so a binding always points at the views it was built with. The binding component, root
 * and local field count pass straight on to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;

/**
 * Views of activity_select_cover (pick a cover from the chosen pictures): title bar with back and select, the large
 * cover and the picture strip.
 */
public abstract class ToolbarPageBindingBase extends ViewDataBinding {
    public final FrameLayout titleBar;
    public final AlphaImageView backButton;
    public final AppCompatImageView coverImage;
    public final AlphaFrameLayout coverLayout;
    public final RecyclerView recyclerView;
    public final AlphaImageView selectButton;
    public final AppCompatTextView titleView;
    public final View toolbarLine;

    /**
     * The views are positional. backButton and selectButton share a type, so swapping them at a
     * call site compiles but wires the wrong view.
     */
    public ToolbarPageBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout titleBar, AlphaImageView backButton, AppCompatImageView coverImage, AlphaFrameLayout coverLayout, RecyclerView recyclerView, AlphaImageView selectButton, AppCompatTextView titleView, View toolbarLine) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.coverImage = coverImage;
        this.coverLayout = coverLayout;
        this.recyclerView = recyclerView;
        this.selectButton = selectButton;
        this.titleView = titleView;
        this.toolbarLine = toolbarLine;
    }
}
