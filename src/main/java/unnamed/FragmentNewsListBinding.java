/*
 * Declares the views of the post-list layout as public final fields for a concrete subclass to
 * fill after mapping the inflated tree; it binds no data itself. Each field is assigned once, in
 * parameter order, during construction.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.refresh.SmartRefreshLayout;

/**
 * Views of the post list page (fragment_follow_news): the refreshable list, the first-load state,
 * the empty and login prompts and a stub for the error page.
 */
public abstract class FragmentNewsListBinding extends PlainLayoutBinding {

    public final FrameLayout contentRoot;
    public final FrameLayout listContainer;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final FrameLayout networkErrorView;
    public final ProgressBar loadingView;
    public final LinearLayout emptyView;
    public final AlphaTextView homeButton;
    public final LinearLayout loginPrompt;
    public final AlphaTextView loginButton;
    /**
     * Wraps the error page's ViewStub, so the error layout is inflated only when the stub is.
     * Until then the proxy's root and binding are null, so callers must check isInflated or
     * inflate first.
     */
    public final ViewStubProxy errorViewStub;

    /**
     * Arguments map to fields by position. The paired FrameLayout, LinearLayout and AlphaTextView
     * parameters will accept swapped views without a compile error.
     */
    public FragmentNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout contentRoot, FrameLayout listContainer, SmartRefreshLayout refreshLayout
            , RecyclerView recyclerView, FrameLayout networkErrorView, ProgressBar loadingView
            , LinearLayout emptyView, AlphaTextView homeButton, LinearLayout loginPrompt
            , AlphaTextView loginButton, ViewStubProxy errorViewStub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentRoot = contentRoot;
        this.listContainer = listContainer;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.networkErrorView = networkErrorView;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
        this.homeButton = homeButton;
        this.loginPrompt = loginPrompt;
        this.loginButton = loginButton;
        this.errorViewStub = errorViewStub;
    }
}
