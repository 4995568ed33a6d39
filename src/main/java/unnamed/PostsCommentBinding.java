/*
 * mapBindings walks the inflated bar once and fills a 15-slot array using the slots in
 * sViewsWithIds. The constructor casts each slot to its view field and adds second names for the
 * same views. setInformation registers the post as observed field 0 and marks the binding dirty;
 * the rebind then runs executeBindings, which writes the comment and like counts and the like and
 * collect states. Any later change that the post reports goes through onFieldChange to another
 * rebind. The post must be set before any rebind, since executeBindings reads it directly.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.R;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.weight.chat.ChatEditText;

/**
 * Binding for postscomment_layout, the bottom bar of PostsCommentLayout: the comment bar (comment
 * count, collect, like, share) and the input panel. The layout is not in DataBinderMapperImpl, so
 * inflate builds the binding itself. Screens read some views under a second name.
 */
public class PostsCommentBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slots run 0 to 14 and
     * must match the casts in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bottom_container, 0);
        sViewsWithIds.put(R.id.comment_bar, 1);
        sViewsWithIds.put(R.id.more_button, 2);
        sViewsWithIds.put(R.id.comment_count, 3);
        sViewsWithIds.put(R.id.favorites_layout, 4);
        sViewsWithIds.put(R.id.collect_icon, 5);
        sViewsWithIds.put(R.id.like_layout, 6);
        sViewsWithIds.put(R.id.like_icon, 7);
        sViewsWithIds.put(R.id.like_text, 8);
        sViewsWithIds.put(R.id.share_button, 9);
        sViewsWithIds.put(R.id.input_panel, 10);
        sViewsWithIds.put(R.id.cancel_button, 11);
        sViewsWithIds.put(R.id.comment_input, 12);
        sViewsWithIds.put(R.id.send_button, 13);
        sViewsWithIds.put(R.id.share, 14);
    }

    public final FrameLayout bottomContainer;
    public final LinearLayout commentBar;
    public final LinearLayout moreButton;
    public final AppCompatTextView commentCount;
    public final LinearLayout collectButton;
    public final AppCompatImageView collectIcon;
    public final LinearLayout likeButton;
    public final AppCompatImageView likeIcon;
    public final AppCompatTextView likeText;
    public final LinearLayout shareButton;
    public final LinearLayout inputPanel;
    public final AlphaTextView cancelButton;
    public final ChatEditText commentInput;
    public final AlphaTextView sendButton;
    public final AppCompatTextView shareIcon;
    /**
     * The second names hold the same view objects as the fields above, so a change made through
     * either name shows on one view: commentNum, commentCountText and commentCount are one text
     * view.
     */
    public final AppCompatTextView commentNum, commentCountText, likeCountText;
    public final AppCompatImageView likeImage, favoritesImage;
    public final LinearLayout likeLayout, favoritesLayout, shareView, commentButton;
    public final AppCompatImageView likeView;

    public InformationBean information;

    /**
     * Starts at 0, so nothing binds until setInformation marks the binding dirty.
     */
    public long mDirtyFlags;

    public PostsCommentBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is the slot count; null means the layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private PostsCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // information is observed as local field 0.
        super(bindingComponent, root, 1);
        bottomContainer = (FrameLayout) bindings[0];
        commentBar = (LinearLayout) bindings[1];
        moreButton = (LinearLayout) bindings[2];
        commentCount = (AppCompatTextView) bindings[3];
        collectButton = (LinearLayout) bindings[4];
        collectIcon = (AppCompatImageView) bindings[5];
        likeButton = (LinearLayout) bindings[6];
        likeIcon = (AppCompatImageView) bindings[7];
        likeText = (AppCompatTextView) bindings[8];
        shareButton = (LinearLayout) bindings[9];
        inputPanel = (LinearLayout) bindings[10];
        cancelButton = (AlphaTextView) bindings[11];
        commentInput = (ChatEditText) bindings[12];
        sendButton = (AlphaTextView) bindings[13];
        shareIcon = (AppCompatTextView) bindings[14];
        commentNum = commentCount;
        commentCountText = commentCount;
        likeCountText = likeText;
        likeImage = likeIcon;
        favoritesImage = collectIcon;
        likeLayout = likeButton;
        favoritesLayout = collectButton;
        shareView = shareButton;
        commentButton = moreButton;
        likeView = likeIcon;
        // A rebind asked for before the bar is attached finds the binding on its root.
        setRootTag(root);
    }

    /**
     * The root is inflated without a parent and is not attached, so the caller must add getRoot()
     * to its own view; no binding component is used.
     */
    public static PostsCommentBinding inflate(LayoutInflater inflater) {
        return new PostsCommentBinding(null, inflater.inflate(R.layout.postscomment_layout, null, false));
    }

    /**
     * Shows the post's counts and its like and collect states in the bar, now and whenever the
     * post reports a change.
     */
    public void setInformation(InformationBean information) {
        // Moves the observer from any earlier post to this one before storing it, so changes to
        // the old post no longer rebind the bar.
        updateRegistration(0, information);
        this.information = information;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every id is refused; the post goes in only through
        // setInformation.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field the bar shows (like, collect, counts) rebinds it.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Returning true tells the library to schedule a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Cleared before the views are written, so a change reported in the meantime marks the
        // binding dirty again and causes another rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // A count of 0 or less shows a fixed label instead of a number, and 12 shows as "12";
        // appending "" turns the int into text, so setText does not treat it as a resource id.
        commentCount.setText(information.getComment_num() <= 0 ? "评论" : information.getComment_num() + "");
        likeText.setText(information.getLike_count());
        likeIcon.setSelected(information.isLike());
        collectIcon.setSelected(information.isFavorites());
    }
}
