/*
 * Binds the plain video details layout. mapBindings fills seven slots, slot 0 being the root, and
 * the private constructor casts them into fields in slot order. The player_layout view is stored
 * as playerContainer, and the rest follow their ids.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.refresh.SmartRefreshLayout;
import com.pritario.talmenex.R;
import com.pritario.talmenex.view.posts.PostsCommentLayout;
import com.pritario.talmenex.weight.VideoSwipeView;

/**
 * Binding for activity_video_details: the swipeable player, the comment list below it and the
 * comment bar. It declares no variables.
 */
public class ActivityVideoDetailsBinding extends PlainLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids one to six map, in order, to the swipe view, player frame, content layout, refresh
        // layout, recycler and comment bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_view, 1);
        sViewsWithIds.put(R.id.player_layout, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.comment_layout, 6);
    }

    public final RelativeLayout rootLayout;
    public final VideoSwipeView swipeView;
    public final FrameLayout playerContainer;
    public final RelativeLayout contentLayout;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final PostsCommentLayout commentLayout;

    public ActivityVideoDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six ids. Changing the map needs this count changed with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    /**
     * Casts each slot by position. If a layout element has a different class than its cast,
     * construction fails.
     */
    private ActivityVideoDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.swipeView = (VideoSwipeView) bindings[1];
        // Slot 2 comes from player_layout.
        this.playerContainer = (FrameLayout) bindings[2];
        this.contentLayout = (RelativeLayout) bindings[3];
        this.refreshLayout = (SmartRefreshLayout) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        this.commentLayout = (PostsCommentLayout) bindings[6];
    }
}
