/*
 * Collects the post detail screen's views once: mapBindings fills a 22-slot array from the root
 * using the id table. The private constructor casts slots 0 to 20 to their view types and wraps
 * slot 21, a ViewStub, in a ViewStubProxy linked to this binding. Nothing is bound to data; the
 * fields give access to the content list and comment bar, the title bar, the error and loading
 * views and the deleted-state stub.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.refresh.SmartRefreshLayout;
import com.pritario.talmenex.R;
import com.pritario.talmenex.view.posts.PostsCommentLayout;
import com.pritario.talmenex.weight.FollowButton;
import com.pritario.base.weight.HeadImageView;
import com.pritario.talmenex.weight.LoadingImageView;

/**
 * Binding for activity_posts_details (a post): list with the comment bar, title bar with author and follow, and the
 * error / loading / deleted states.
 */
public class ActivityPostsDetailsBinding extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices 1 to 21 must match what the private constructor reads. Several field names
        // differ from their ids, so look a view up by its index here rather than by its field
        // name.
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.comment_layout, 4);
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.white_back, 6);
        sViewsWithIds.put(R.id.black_back, 7);
        // content_text is slot 8, read into headImage as a HeadImageView; designation_text (9) and
        // function_text (10) fill userName and authText, so those three views must have the types
        // of those fields.
        sViewsWithIds.put(R.id.content_text, 8);
        sViewsWithIds.put(R.id.designation_text, 9);
        sViewsWithIds.put(R.id.function_text, 10);
        sViewsWithIds.put(R.id.follow_button, 11);
        sViewsWithIds.put(R.id.white_more, 12);
        sViewsWithIds.put(R.id.black_more, 13);
        sViewsWithIds.put(R.id.title_line, 14);
        // The ids from error_layout to loading_view cover the error and loading states;
        // deleted_stub at slot 21 is a ViewStub, not an inflated view.
        sViewsWithIds.put(R.id.error_layout, 15);
        sViewsWithIds.put(R.id.retry_button, 16);
        sViewsWithIds.put(R.id.loading_layout, 17);
        sViewsWithIds.put(R.id.loading_title_bar, 18);
        sViewsWithIds.put(R.id.back, 19);
        sViewsWithIds.put(R.id.loading_view, 20);
        sViewsWithIds.put(R.id.deleted_stub, 21);
    }

    public final RelativeLayout rootLayout;
    public final RelativeLayout contentLayout;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final PostsCommentLayout commentLayout;
    public final FrameLayout titleBar;
    public final AlphaImageView whiteBack;
    public final AlphaImageView blackBack;
    public final HeadImageView headImage;
    public final AppCompatTextView userName;
    public final AppCompatTextView authText;
    public final FollowButton followButton;
    public final AlphaImageView whiteMore;
    public final AlphaImageView blackMore;
    public final View titleLine;
    public final LinearLayout errorLayout;
    public final AlphaTextView retryButton;
    public final RelativeLayout loadingLayout;
    public final FrameLayout loadingTitleBar;
    public final AlphaImageView back;
    public final LoadingImageView loadingView;
    public final ViewStubProxy deletedStub;

    public ActivityPostsDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 22 slots hold the root plus the 21 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityPostsDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.contentLayout = (RelativeLayout) bindings[1];
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.commentLayout = (PostsCommentLayout) bindings[4];
        this.titleBar = (FrameLayout) bindings[5];
        this.whiteBack = (AlphaImageView) bindings[6];
        this.blackBack = (AlphaImageView) bindings[7];
        this.headImage = (HeadImageView) bindings[8];
        this.userName = (AppCompatTextView) bindings[9];
        this.authText = (AppCompatTextView) bindings[10];
        this.followButton = (FollowButton) bindings[11];
        this.whiteMore = (AlphaImageView) bindings[12];
        this.blackMore = (AlphaImageView) bindings[13];
        // titleLine is cast only to View, so any view type is accepted at title_line.
        this.titleLine = (View) bindings[14];
        this.errorLayout = (LinearLayout) bindings[15];
        this.retryButton = (AlphaTextView) bindings[16];
        this.loadingLayout = (RelativeLayout) bindings[17];
        this.loadingTitleBar = (FrameLayout) bindings[18];
        this.back = (AlphaImageView) bindings[19];
        this.loadingView = (LoadingImageView) bindings[20];
        // Wrapping the raw ViewStub in a ViewStubProxy lets callers inflate it later through the
        // proxy and then reach the inflated view or its binding from the same field.
        this.deletedStub = new ViewStubProxy((ViewStub) bindings[21]);
        // Links the proxy to this binding, so a binding created when the stub inflates has this
        // one as its containing binding.
        this.deletedStub.setContainingBinding(this);
        // Leaves the root view with no tag after mapping, so the tag is free for other use.
        this.rootLayout.setTag(null);
    }
}
