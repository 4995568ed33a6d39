/*
 * Binds the focus detail screen to sixteen mapped views plus the root. These are a content area
 * holding a refreshable list and comment bar, and a title bar with back, follow, more and a
 * divider. There are also error and loading covers, and the author's head image, name and
 * certification logo and text. mapBindings places each view into a seventeen-slot array by the id
 * table, and the private constructor casts each slot to its declared class.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.refresh.SmartRefreshLayout;
import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.CommentLayout;
import com.pritario.talmenex.weight.FollowButton;
import com.pritario.talmenex.weight.LoadingImageView;

/**
 * Binding for activity_focus_details (a focus activity): list with the comment bar, title bar with back, the
 * author (head, name, certification) with follow, and share, and the error / loading covers. The focus list's
 * info row fills the title bar's author views too.
 */
public class ActivityFocusDetailsBinding extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4 are the content area, from its frame down to the comment bar under the
        // list.
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.comment_layout, 4);
        // Slots 5 to 9 belong to the title bar and the controls on it.
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.follow_button, 7);
        sViewsWithIds.put(R.id.tv_more, 8);
        sViewsWithIds.put(R.id.title_divider, 9);
        // The error cover, loading cover and spinner take slots 10 to 12.
        sViewsWithIds.put(R.id.error_layout, 10);
        sViewsWithIds.put(R.id.loading_layout, 11);
        sViewsWithIds.put(R.id.loading_view, 12);
        // The author views come last, in slots 13 to 16.
        sViewsWithIds.put(R.id.head_image, 13);
        sViewsWithIds.put(R.id.user_name_text, 14);
        sViewsWithIds.put(R.id.auth_logo, 15);
        sViewsWithIds.put(R.id.auth_text, 16);
    }

    public final RelativeLayout rootLayout;
    public final FrameLayout contentLayout;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final CommentLayout commentLayout;
    public final RelativeLayout titleBar;
    public final AlphaImageView back;
    public final FollowButton followButton;
    /**
     * Filled from the tv_more id in slot 8, so the view with that id must be an AlphaImageView for
     * the cast to succeed.
     */
    public final AlphaImageView more;
    public final View titleDivider;
    public final LinearLayout errorLayout;
    public final FrameLayout loadingLayout;
    public final LoadingImageView loadingView;
    public final AppCompatImageView headImage;
    public final AppCompatTextView userNameText;
    public final AppCompatImageView authLogo;
    public final AppCompatTextView authText;

    public ActivityFocusDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is one more than the highest slot (16). Adding an id to the table means raising this
        // count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * Slot order here mirrors sViewsWithIds. Swapping two ids in the table without swapping these
     * casts would put views in the wrong fields or throw ClassCastException.
     */
    private ActivityFocusDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.contentLayout = (FrameLayout) bindings[1];
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.commentLayout = (CommentLayout) bindings[4];
        this.titleBar = (RelativeLayout) bindings[5];
        this.back = (AlphaImageView) bindings[6];
        this.followButton = (FollowButton) bindings[7];
        this.more = (AlphaImageView) bindings[8];
        this.titleDivider = (View) bindings[9];
        this.errorLayout = (LinearLayout) bindings[10];
        this.loadingLayout = (FrameLayout) bindings[11];
        this.loadingView = (LoadingImageView) bindings[12];
        this.headImage = (AppCompatImageView) bindings[13];
        this.userNameText = (AppCompatTextView) bindings[14];
        this.authLogo = (AppCompatImageView) bindings[15];
        this.authText = (AppCompatTextView) bindings[16];
        // Removes the layout marker tag from the root.
        this.rootLayout.setTag(null);
    }
}
