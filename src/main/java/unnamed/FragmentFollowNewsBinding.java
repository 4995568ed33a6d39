/*
 * Maps the news list layout into twelve slots and passes slots 1 to 11 to FragmentNewsListBinding
 * in id order. Those slots hold the content and list containers, the refresh layout, the list, the
 * network error view, the loading bar, the empty view with its home button, the login prompt with
 * its login button, and the error stub. Only the root stays here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.refresh.SmartRefreshLayout;
import com.pritario.talmenex.R;

/**
 * Binding for fragment_follow_news, the layout of NewsListFragment. It declares no variables.
 */
public class FragmentFollowNewsBinding extends FragmentNewsListBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_root, 1);
        sViewsWithIds.put(R.id.list_container, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.network_error_view, 5);
        sViewsWithIds.put(R.id.loading_view, 6);
        sViewsWithIds.put(R.id.empty_view, 7);
        sViewsWithIds.put(R.id.home_button, 8);
        sViewsWithIds.put(R.id.login_prompt, 9);
        sViewsWithIds.put(R.id.login_button, 10);
        sViewsWithIds.put(R.id.error_view_stub, 11);
    }

    public final FrameLayout rootLayout;

    public FragmentFollowNewsBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots, the root plus eleven ids. The private constructor's casts must keep this
        // order, because slots 1, 2 and 5 are all FrameLayouts, and a swap among them would
        // compile and run with the wrong view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentFollowNewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (FrameLayout) bindings[2]
                , (SmartRefreshLayout) bindings[3]
                , (RecyclerView) bindings[4]
                , (FrameLayout) bindings[5]
                , (ProgressBar) bindings[6]
                , (LinearLayout) bindings[7]
                , (AlphaTextView) bindings[8]
                , (LinearLayout) bindings[9]
                , (AlphaTextView) bindings[10]
                , new ViewStubProxy((ViewStub) bindings[11]));
        this.rootLayout = (FrameLayout) bindings[0];
        // The parent holds the error stub's proxy; tying the proxy to this binding links whatever
        // it inflates.
        this.errorViewStub.setContainingBinding(this);
    }
}
