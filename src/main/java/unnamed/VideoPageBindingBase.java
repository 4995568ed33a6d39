/*
 * Holds final references to the loading screen's views: the content layout with its pager, strip
 * and mask, and the loading layout with its image and animated view. The constructor sets each one
 * once. The remaining arguments pass to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.TestViewPager;
import com.pritario.talmenex.weight.LoadingImageView;

/**
 * Views of activity_loading: the content pager with its strip and mask, and the loading cover.
 */
public abstract class VideoPageBindingBase extends ViewDataBinding {
    public final RelativeLayout loadingLayout;
    public final RelativeLayout contentLayout;
    public final AppCompatImageView loadingImage;
    public final LoadingImageView loadingView;
    public final View maskView;
    public final RecyclerView recyclerView;
    public final TestViewPager viewPager;

    /**
     * loadingLayout and contentLayout are both RelativeLayouts and sit next to each other, so
     * swapping them at a call site compiles silently.
     */
    public VideoPageBindingBase(Object bindingComponent, View root, int localFieldCount, RelativeLayout loadingLayout, RelativeLayout contentLayout, AppCompatImageView loadingImage, LoadingImageView loadingView, View maskView, RecyclerView recyclerView, TestViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.loadingLayout = loadingLayout;
        this.contentLayout = contentLayout;
        this.loadingImage = loadingImage;
        this.loadingView = loadingView;
        this.maskView = maskView;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
    }
}
