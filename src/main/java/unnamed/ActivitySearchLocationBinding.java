/*
 * Binds the place search screen: a title bar with back and search input, a content frame holding a
 * pull-to-refresh list, a stub for the error view, and a loading frame with its image. mapBindings
 * fills a ten-slot array from sViewsWithIds. The private constructor casts the slots into fields
 * and wraps the error stub rather than storing it directly.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.refresh.SmartRefreshLayout;
import com.pritario.talmenex.R;

/**
 * Binding for activity_search_location: search bar, the place list and the error / loading states.
 */
public class ActivitySearchLocationBinding extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.search_edit, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        // error_stub is a ViewStub, so it sits in the view tree only until it inflates; the
        // binding reaches it through the proxy built below.
        sViewsWithIds.put(R.id.error_stub, 7);
        sViewsWithIds.put(R.id.loading_layout, 8);
        sViewsWithIds.put(R.id.loading_image, 9);
    }

    public final RelativeLayout rootLayout;
    public final RelativeLayout titleBar;
    public final AlphaImageView back;
    public final AppCompatEditText searchEdit;
    public final FrameLayout contentLayout;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final ViewStubProxy errorStub;
    public final FrameLayout loadingLayout;
    public final AppCompatImageView loadingImage;

    public ActivitySearchLocationBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivitySearchLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.titleBar = (RelativeLayout) bindings[1];
        this.back = (AlphaImageView) bindings[2];
        this.searchEdit = (AppCompatEditText) bindings[3];
        this.contentLayout = (FrameLayout) bindings[4];
        this.refreshLayout = (SmartRefreshLayout) bindings[5];
        this.recyclerView = (RecyclerView) bindings[6];
        // The raw ViewStub in slot 7 is wrapped in a ViewStubProxy so the field stays usable after
        // the stub replaces itself with the inflated layout.
        this.errorStub = new ViewStubProxy((ViewStub) bindings[7]);
        // Registers this binding as the proxy's containing binding, which the proxy uses when the
        // stub inflates.
        this.errorStub.setContainingBinding(this);
        this.loadingLayout = (FrameLayout) bindings[8];
        this.loadingImage = (AppCompatImageView) bindings[9];
        this.rootLayout.setTag(null);
    }
}
