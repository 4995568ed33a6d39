/*
 * Binds the review layout together with its included score header. mapBindings fills nine slots:
 * the id-mapped views, slot 4 for the content layout that holds the include, and slot 5 for the
 * header's own binding, built from the layout named in sIncludes. Each invalidate, pending check
 * and execute call handles this binding's single dirty bit and then goes on to the header, so
 * executing the outer binding also settles the header.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.refresh.SmartRefreshLayout;
import com.pritario.talmenex.R;

/**
 * Binding for activity_car_public_praise: title bar, score header (layout_public_praise_head) above the review
 * feed, and the empty / loading covers.
 */
public class ActivityCarPublicPraiseBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Sized 9 to match the bindings array passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The view in slot 4 includes layout_public_praise_head, whose binding goes into slot 5.
        // The three arrays are parallel, with one entry per include.
        sIncludes.setIncludes(4, new String[] {"layout_public_praise_head"}, new int[] {5}, new int[] {R.layout.layout_public_praise_head});
        // Slots 4 and 5 are absent here because they are filled through the content layout's tag
        // and the include, not by id.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.action_button, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.empty_view, 7);
        sViewsWithIds.put(R.id.loading_view, 8);
    }

    public long mDirtyFlags = -1L;

    public final FrameLayout rootLayout;
    public final AlphaImageView backButton;
    public final AlphaTextView actionButton;
    public final SmartRefreshLayout refreshLayout;
    public final LinearLayout contentLayout;
    public final LayoutPublicPraiseHeadBinding header;
    public final RecyclerView recyclerView;
    public final AppCompatTextView emptyView;
    public final FrameLayout loadingView;

    public ActivityCarPublicPraiseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityCarPublicPraiseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.backButton = (AlphaImageView) bindings[1];
        this.actionButton = (AlphaTextView) bindings[2];
        this.refreshLayout = (SmartRefreshLayout) bindings[3];
        this.contentLayout = (LinearLayout) bindings[4];
        this.header = (LayoutPublicPraiseHeadBinding) bindings[5];
        this.recyclerView = (RecyclerView) bindings[6];
        this.emptyView = (AppCompatTextView) bindings[7];
        this.loadingView = (FrameLayout) bindings[8];
        this.rootLayout.setTag(null);
        // contentLayout carried a binding tag so that mapBindings could place it at slot 4; like
        // the root's tag, it is cleared once used.
        this.contentLayout.setTag(null);
        // Registers the header as a child binding, so its rebind requests go through this binding.
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header is asked only when this binding's own bit is clear, and that check runs
        // outside the lock.
        return header.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables: every id is accepted and ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's own bit first, then lets the header run any bindings it has
        // pending.
        executeBindingsOn(header);
    }
}
