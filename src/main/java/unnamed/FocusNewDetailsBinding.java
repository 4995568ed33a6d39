/*
 * Builds the binding by letting mapBindings walk the inflated tree once into a 41-slot array.
 * sViewsWithIds gives each view id its slot, and the private constructor casts each slot into a
 * typed field. Slot 0 has no id entry and is read as the root. The thirteen header views go into a
 * nested Header object instead of top-level fields. The deleted layer stays a ViewStub wrapped in
 * a ViewStubProxy until it is inflated.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.refresh.SmartRefreshLayout;
import com.pritario.talmenex.R;
import com.pritario.talmenex.view.posts.PostsCommentLayout;
import com.pritario.talmenex.weight.AuthHeadImageView;
import com.pritario.talmenex.weight.FollowButton;
import com.pritario.talmenex.weight.LoadingImageView;
import com.pritario.talmenex.weight.magicindicator.MagicIndicator;

/**
 * Binding for activity_focus_new_details, a focus (追焦) post (FocusNewDetailsActivity): a
 * collapsing header with the cover, times, place and author, the filter chips and the photo grid with
 * the comments, a toolbar that turns opaque on scroll, the comment bar and the loading, error and
 * deleted layers. The layout is not in DataBinderMapperImpl yet.
 */
public class FocusNewDetailsBinding extends PlainLayoutBinding {

    /**
     * Maps each R.id to its slot; a slot number here must match the index the constructor casts,
     * or a view lands in the wrong field or fails its cast.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 40 with 0 left for the root, which is why the public constructor
        // asks mapBindings for 41 slots.
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        // Slots 3 to 15 fill headerLayout rather than top-level fields.
        sViewsWithIds.put(R.id.cover_image, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.start_time_text, 5);
        sViewsWithIds.put(R.id.end_time_text, 6);
        sViewsWithIds.put(R.id.address_text, 7);
        sViewsWithIds.put(R.id.map_button, 8);
        sViewsWithIds.put(R.id.author_head, 9);
        sViewsWithIds.put(R.id.author_name, 10);
        sViewsWithIds.put(R.id.auth_icon, 11);
        sViewsWithIds.put(R.id.follow_button, 12);
        sViewsWithIds.put(R.id.content_text, 13);
        sViewsWithIds.put(R.id.screen_layout, 14);
        sViewsWithIds.put(R.id.count_text, 15);
        sViewsWithIds.put(R.id.grid_toggle, 16);
        sViewsWithIds.put(R.id.grid_icon, 17);
        sViewsWithIds.put(R.id.grid_text, 18);
        sViewsWithIds.put(R.id.screen_container, 19);
        sViewsWithIds.put(R.id.screen_indicator, 20);
        sViewsWithIds.put(R.id.refresh_layout, 21);
        sViewsWithIds.put(R.id.recycler_view, 22);
        sViewsWithIds.put(R.id.toolbar_layout, 23);
        sViewsWithIds.put(R.id.back_light, 24);
        sViewsWithIds.put(R.id.back_dark, 25);
        // Slots 26 to 29 are the toolbar's own author head, name, auth and follow views, separate
        // from the header ones at 9 to 12.
        sViewsWithIds.put(R.id.author_head_top, 26);
        sViewsWithIds.put(R.id.author_name_top, 27);
        sViewsWithIds.put(R.id.author_auth_top, 28);
        sViewsWithIds.put(R.id.follow_top, 29);
        // toolbar_title becomes the top-level titleText, while title_text at slot 4 becomes
        // headerLayout.titleText: two different views under one field name.
        sViewsWithIds.put(R.id.toolbar_title, 30);
        sViewsWithIds.put(R.id.share_light, 31);
        sViewsWithIds.put(R.id.share_dark, 32);
        sViewsWithIds.put(R.id.comment_layout, 33);
        sViewsWithIds.put(R.id.empty_layout, 34);
        sViewsWithIds.put(R.id.progress_layout, 35);
        sViewsWithIds.put(R.id.progress_indicator, 36);
        sViewsWithIds.put(R.id.error_layout, 37);
        sViewsWithIds.put(R.id.back_button, 38);
        sViewsWithIds.put(R.id.retry_button, 39);
        // The slot holds the ViewStub itself; the layer only exists after the stub inflates.
        sViewsWithIds.put(R.id.deleted_stub, 40);
    }

    /**
     * Filled from slot 0, the root view, which has no id in the table.
     */
    public final RelativeLayout rootLayout;
    public final CoordinatorLayout contentLayout;
    public final AppBarLayout appBarLayout;
    public final LinearLayout gridToggle;
    public final AppCompatImageView gridIcon;
    public final AppCompatTextView gridText;
    public final FrameLayout screenContainer;
    public final MagicIndicator screenIndicator;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final FrameLayout toolbarLayout;
    public final AlphaImageView backLight;
    public final AlphaImageView backDark;
    public final AuthHeadImageView authorHeadTop;
    public final AppCompatTextView authorNameTop;
    public final AppCompatTextView authorAuthTop;
    public final FollowButton followTop;
    public final AppCompatTextView titleText;
    public final AlphaImageView shareLight;
    public final AlphaImageView shareDark;
    public final PostsCommentLayout commentLayout;
    public final LinearLayout emptyLayout;
    public final RelativeLayout progressLayout;
    public final LoadingImageView progressIndicator;
    public final LinearLayout errorLayout;
    public final AlphaImageView backButton;
    public final AlphaTextView retryButton;
    public final ViewStubProxy deletedStub;

    /**
     * Initialized at its declaration, which runs after the super call but before the constructor
     * body, so the body can already fill its fields.
     */
    public final Header headerLayout = new Header();

    /**
     * The collapsing header's views.
     */
    public static class Header {
        /**
         * Not final, unlike the outer fields; each is set once by the private constructor.
         */
        public AppCompatImageView coverImage;
        public AppCompatTextView titleText;
        public AppCompatTextView startTimeText;
        public AppCompatTextView endTimeText;
        public AppCompatTextView addressText;
        public AlphaTextView mapButton;
        public AuthHeadImageView authorHead;
        public AppCompatTextView authorName;
        public AppCompatTextView authIcon;
        public FollowButton followButton;
        public AppCompatTextView contentText;
        public LinearLayout screenLayout;
        public AppCompatTextView countText;
    }

    public FocusNewDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 41 is the highest slot plus one; null means the layout has no include entries to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, null, sViewsWithIds));
    }

    private FocusNewDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast throws ClassCastException if the layout's view at that slot changes type.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.contentLayout = (CoordinatorLayout) bindings[1];
        this.appBarLayout = (AppBarLayout) bindings[2];
        this.headerLayout.coverImage = (AppCompatImageView) bindings[3];
        this.headerLayout.titleText = (AppCompatTextView) bindings[4];
        this.headerLayout.startTimeText = (AppCompatTextView) bindings[5];
        this.headerLayout.endTimeText = (AppCompatTextView) bindings[6];
        this.headerLayout.addressText = (AppCompatTextView) bindings[7];
        this.headerLayout.mapButton = (AlphaTextView) bindings[8];
        this.headerLayout.authorHead = (AuthHeadImageView) bindings[9];
        this.headerLayout.authorName = (AppCompatTextView) bindings[10];
        this.headerLayout.authIcon = (AppCompatTextView) bindings[11];
        this.headerLayout.followButton = (FollowButton) bindings[12];
        this.headerLayout.contentText = (AppCompatTextView) bindings[13];
        this.headerLayout.screenLayout = (LinearLayout) bindings[14];
        this.headerLayout.countText = (AppCompatTextView) bindings[15];
        this.gridToggle = (LinearLayout) bindings[16];
        this.gridIcon = (AppCompatImageView) bindings[17];
        this.gridText = (AppCompatTextView) bindings[18];
        this.screenContainer = (FrameLayout) bindings[19];
        this.screenIndicator = (MagicIndicator) bindings[20];
        this.refreshLayout = (SmartRefreshLayout) bindings[21];
        this.recyclerView = (RecyclerView) bindings[22];
        this.toolbarLayout = (FrameLayout) bindings[23];
        this.backLight = (AlphaImageView) bindings[24];
        this.backDark = (AlphaImageView) bindings[25];
        this.authorHeadTop = (AuthHeadImageView) bindings[26];
        this.authorNameTop = (AppCompatTextView) bindings[27];
        this.authorAuthTop = (AppCompatTextView) bindings[28];
        this.followTop = (FollowButton) bindings[29];
        // This is the toolbar title from slot 30, not the header title.
        this.titleText = (AppCompatTextView) bindings[30];
        this.shareLight = (AlphaImageView) bindings[31];
        this.shareDark = (AlphaImageView) bindings[32];
        this.commentLayout = (PostsCommentLayout) bindings[33];
        this.emptyLayout = (LinearLayout) bindings[34];
        this.progressLayout = (RelativeLayout) bindings[35];
        this.progressIndicator = (LoadingImageView) bindings[36];
        this.errorLayout = (LinearLayout) bindings[37];
        this.backButton = (AlphaImageView) bindings[38];
        this.retryButton = (AlphaTextView) bindings[39];
        // setContainingBinding must run before the stub inflates, so the proxy can build a binding
        // for the inflated view with this binding's component.
        this.deletedStub = new ViewStubProxy((android.view.ViewStub) bindings[40]);
        this.deletedStub.setContainingBinding(this);
    }
}
