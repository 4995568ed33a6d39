/*
 * Gives typed access to the views of a comment message page through eighteen final fields, each
 * set once by the constructor from views a concrete subclass passes in. The page's states (list,
 * empty, error, loading and reply) are separate views. The screen using the binding decides which
 * of them to show, since this class sets no visibility, text or listeners itself.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.refresh.SmartRefreshLayout;
import com.pritario.talmenex.weight.LoadingImageView;
import com.pritario.talmenex.weight.chat.ChatEditText;

/**
 * Views of activity_comment_message (a message list page): title bar, refreshable list, reply bar with its
 * cancel mask, and the empty / error / loading states.
 */
public abstract class BaseRecyclerPageBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only View methods such as setVisibility or setOnClickListener are
     * available on it without a cast.
     */
    public final View cancelReply;
    public final AppCompatImageView errorImage;
    public final ChatEditText replyEdit;
    public final RelativeLayout errorLayout;
    public final DividersLinearLayout replyLayout;
    public final FrameLayout loadingLayout;
    public final AlphaImageView backButton;
    public final AppCompatTextView errorText;
    public final LoadingImageView loadingView;
    public final LinearLayout emptyLayout;
    public final AppCompatImageView emptyImage;
    public final AppCompatTextView emptyText;
    public final SmartRefreshLayout refreshLayout;
    public final AlphaTextView retryButton;
    public final RecyclerView recyclerView;
    public final AlphaTextView send;
    public final FrameLayout titleBar;
    public final AppCompatTextView titleText;

    /**
     * ViewDataBinding's constructor runs first, then each of the eighteen views is stored under
     * its namesake. Several arguments share a type, such as errorText, emptyText and titleText,
     * all AppCompatTextView. A caller that swaps two of them still compiles but shows text in the
     * wrong place.
     */
    public BaseRecyclerPageBinding(Object bindingComponent, View root, int localFieldCount, View cancelReply, AppCompatImageView errorImage, ChatEditText replyEdit, RelativeLayout errorLayout, DividersLinearLayout replyLayout, FrameLayout loadingLayout, AlphaImageView backButton, AppCompatTextView errorText, LoadingImageView loadingView, LinearLayout emptyLayout, AppCompatImageView emptyImage, AppCompatTextView emptyText, SmartRefreshLayout refreshLayout, AlphaTextView retryButton, RecyclerView recyclerView, AlphaTextView send, FrameLayout titleBar, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.cancelReply = cancelReply;
        this.errorImage = errorImage;
        this.replyEdit = replyEdit;
        this.errorLayout = errorLayout;
        this.replyLayout = replyLayout;
        this.loadingLayout = loadingLayout;
        this.backButton = backButton;
        this.errorText = errorText;
        this.loadingView = loadingView;
        this.emptyLayout = emptyLayout;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
        this.refreshLayout = refreshLayout;
        this.retryButton = retryButton;
        this.recyclerView = recyclerView;
        this.send = send;
        this.titleBar = titleBar;
        this.titleText = titleText;
    }
}
