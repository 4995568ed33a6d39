package unnamed;

import androidx.databinding.ViewDataBinding;

/**
 * A tab page of the profile (MessageFragment). Each page loads when first shown; MessageFragment
 * calls refresh on the pages whose content a newly released post changes.
 */
public abstract class TabFragment<VM extends BaseViewModel, B extends ViewDataBinding> extends BaseFragment2<VM, B> {

    @Override
    public void loadData() {
        showLoading();
        refresh();
    }

    @Override
    public void onReload() {
        refresh();
    }
}
