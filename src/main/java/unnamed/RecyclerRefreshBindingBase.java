/*
 * Keeps seven views of the list screen as final fields, each set once in the constructor after
 * ViewDataBinding stores the component, root and local field count.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.refresh.SmartRefreshLayout;
import com.pritario.talmenex.weight.LoadingImageView;

/**
 * Views of activity_topic_list: the refreshable topic list, the error block with reload and the loading ring.
 */
public abstract class RecyclerRefreshBindingBase extends ViewDataBinding {
    public final AppCompatImageView errorImg;
    public final LoadingImageView loading;
    public final RelativeLayout errorRefresh;
    public final RelativeLayout errorContainer;
    public final SmartRefreshLayout refreshLayout;
    public final AlphaTextView reload;
    public final RecyclerView rlv;

    /**
     * After the three leading arguments, the parameters follow the field order; swapping the two
     * RelativeLayout arguments, errorRefresh and errorContainer, would still compile but bind the
     * wrong views.
     */
    public RecyclerRefreshBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatImageView errorImg, LoadingImageView loading, RelativeLayout errorRefresh, RelativeLayout errorContainer, SmartRefreshLayout refreshLayout, AlphaTextView reload, RecyclerView rlv) {
        super(bindingComponent, root, localFieldCount);
        this.errorImg = errorImg;
        this.loading = loading;
        this.errorRefresh = errorRefresh;
        this.errorContainer = errorContainer;
        this.refreshLayout = refreshLayout;
        this.reload = reload;
        this.rlv = rlv;
    }
}
