/*
 * Data-binding base for a list screen built around a SmartRefreshLayout and a RecyclerView, with
 * text and image views, loading, empty, error and overlay frames, and two ViewStubProxy
 * placeholders. The constructor hands the component, root and field count to ViewDataBinding. It
 * then stores each of the eighteen view arguments in the final field of the same name.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.swipeback.AlphaFrameLayout;
import com.pritario.talmenex.weight.LoadingImageView;
import com.pritario.refresh.SmartRefreshLayout;

public abstract class SwipeRefreshListBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;
    public final AlphaFrameLayout contentFrame;
    public final AppCompatImageView backImage;
    public final FrameLayout headerFrame;
    public final FrameLayout footerFrame;
    public final AppCompatTextView subtitleText;
    public final LoadingImageView loadingImage;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final FrameLayout emptyView;
    public final FrameLayout overlayFrame;
    public final FrameLayout errorView;
    public final FrameLayout container;
    public final AppCompatTextView commentText;
    /**
     * A ViewStubProxy is present even before its stub is inflated, but its inflated view and
     * binding are only available after inflation.
     */
    public final ViewStubProxy detailBinding;
    public final AppCompatImageView shareImage;
    public final ViewStubProxy listItemBinding;
    public final AppCompatImageView moreImage;

    /**
     * The argument order differs from the field order, and several arguments share a type: six
     * FrameLayouts, three AppCompatImageViews, three AppCompatTextViews and two ViewStubProxys. A
     * caller that swaps two of them still compiles but binds the wrong views to these fields.
     */
    public SwipeRefreshListBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppCompatTextView titleText,
            AppCompatImageView backImage,
            FrameLayout container,
            AppCompatTextView subtitleText,
            AppCompatImageView shareImage,
            AppCompatImageView moreImage,
            AppCompatTextView commentText,
            LoadingImageView loadingImage,
            FrameLayout emptyView,
            FrameLayout errorView,
            AlphaFrameLayout contentFrame,
            FrameLayout headerFrame,
            FrameLayout footerFrame,
            FrameLayout overlayFrame,
            SmartRefreshLayout refreshLayout,
            RecyclerView recyclerView,
            ViewStubProxy listItemBinding,
            ViewStubProxy detailBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.backImage = backImage;
        this.container = container;
        this.subtitleText = subtitleText;
        this.shareImage = shareImage;
        this.moreImage = moreImage;
        this.commentText = commentText;
        this.loadingImage = loadingImage;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.contentFrame = contentFrame;
        this.headerFrame = headerFrame;
        this.footerFrame = footerFrame;
        this.overlayFrame = overlayFrame;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.listItemBinding = listItemBinding;
        this.detailBinding = detailBinding;
    }
}
