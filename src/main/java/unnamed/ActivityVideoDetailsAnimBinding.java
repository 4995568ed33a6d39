/*
 * Binds the animated video details layout. mapBindings fills seven slots from the root, and the
 * private constructor casts each slot into a field. The fields are named differently from their
 * ids: head_container lands in videoHolder, video_container in videoContainer, and content_view in
 * contentView.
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
 * Binding for activity_video_details_anim: the video holder the list's player moves into, the comment
 * list below it and the comment bar. The layout is not in DataBinderMapperImpl yet.
 */
public class ActivityVideoDetailsAnimBinding extends PlainLayoutBinding {

    /**
     * The slot numbers must match the constructor's bindings indexes. Refresh, recycler and
     * comment ids share names with the plain video details layout, but belong to this one.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 1);
        sViewsWithIds.put(R.id.head_container, 2);
        sViewsWithIds.put(R.id.video_container, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.comment_layout, 6);
    }

    public final RelativeLayout rootLayout;
    public final VideoSwipeView contentView;
    public final FrameLayout videoHolder;
    public final RelativeLayout videoContainer;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final PostsCommentLayout commentLayout;

    public ActivityVideoDetailsAnimBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six ids put above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityVideoDetailsAnimBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Slot 1 is cast to VideoSwipeView, so the content_view element in the layout must be that
        // class or construction throws ClassCastException.
        this.contentView = (VideoSwipeView) bindings[1];
        // Slot 2 holds the head_container view, which is stored as videoHolder.
        this.videoHolder = (FrameLayout) bindings[2];
        this.videoContainer = (RelativeLayout) bindings[3];
        this.refreshLayout = (SmartRefreshLayout) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        this.commentLayout = (PostsCommentLayout) bindings[6];
    }
}
