/*
 * Wraps one inflated video-post row: the constructor maps the root and ten child views into fields
 * once, and the binding keeps a post object with a single dirty bit. Setting the post marks the
 * bit, notifies property 2 and schedules a rebind. The rebind only clears the bit, since no view
 * reads the post here. Every read and write of the bit locks on the binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;
import com.pritario.talmenex.R;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.weight.AuthHeadImageView;

/**
 * Binding for item_video: a video post in InformationAdapter, with the author, the text, the
 * player frame and the comment and like buttons; the variable (BR id 2) is the post.
 */
public class ItemVideoBinding3 extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.content_text, 3);
        sViewsWithIds.put(R.id.play_layout, 4);
        sViewsWithIds.put(R.id.video_container, 5);
        sViewsWithIds.put(R.id.comment_layout, 6);
        sViewsWithIds.put(R.id.comment_count, 7);
        sViewsWithIds.put(R.id.like_layout, 8);
        sViewsWithIds.put(R.id.like_image, 9);
        sViewsWithIds.put(R.id.like_count, 10);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to bit 1, and
     * executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;
    public final AuthHeadImageView avatar;
    public final AppCompatTextView userName;
    public final AppCompatTextView contentText;
    public final FrameLayout playLayout;
    public final AlphaFrameLayout videoContainer;
    public final LinearLayout commentLayout;
    public final AlphaTextView commentCount;
    public final LinearLayout likeLayout;
    public final AppCompatImageView likeImage;
    public final AppCompatTextView likeCount;

    public InformationBean mBean;

    public ItemVideoBinding3(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root in slot 0 and the ten ids listed above in slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ItemVideoBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.avatar = (AuthHeadImageView) bindings[1];
        this.userName = (AppCompatTextView) bindings[2];
        this.contentText = (AppCompatTextView) bindings[3];
        this.playLayout = (FrameLayout) bindings[4];
        this.videoContainer = (AlphaFrameLayout) bindings[5];
        this.commentLayout = (LinearLayout) bindings[6];
        this.commentCount = (AlphaTextView) bindings[7];
        this.likeLayout = (LinearLayout) bindings[8];
        this.likeImage = (AppCompatImageView) bindings[9];
        this.likeCount = (AppCompatTextView) bindings[10];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks the binding dirty once at creation, so hasPendingBindings is true until the first
        // rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Only variable id 2 is taken, and its value must be an InformationBean or the cast
        // throws; any other id returns false so the caller knows it was not used.
        if (2 == variableId) {
            setBean((InformationBean) variable);
            return true;
        }
        return false;
    }

    public void setBean(InformationBean bean) {
        this.mBean = bean;
        synchronized (this) {
            // OR keeps any bit already set; with only one bit in use the result is 1.
            mDirtyFlags |= 0x1L;
        }
        // Listeners watching property 2 of this binding hear about the new post before the rebind
        // is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view shows the variables, so there is nothing to write to the views.
            mDirtyFlags = 0;
        }
    }
}
