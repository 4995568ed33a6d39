package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Fragment counterpart of BaseActivity: it inflates getLayoutId() into binding, creates the view
 * model named by the first type argument, then calls initView once.
 */
public abstract class BaseFragment<VM extends BaseViewModel, B extends ViewDataBinding> extends Fragment {
    public B binding;
    /**
     * The same binding under the name MessageFragment uses.
     */
    public B mBinding;
    public VM viewModel;
    public View rootView;

    public abstract int getLayoutId();

    /**
     * Runs once, after binding and viewModel exist.
     */
    public abstract void initView();

    /**
     * Reloads what the page shows. Pages that can reload override it; MainActivity calls it when
     * its tab is picked again.
     */
    public void refresh() {
    }

    /**
     * The view the fragment shows around the inflated layout; BaseFragment2 adds its loading and
     * error views here.
     */
    public View createRootView(View content) {
        return content;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is made once per fragment. When a pager destroys and re-creates the page view,
        // the same view comes back, so initView (and the EventBus registers in it) runs once.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            mBinding = binding;
            rootView = createRootView(binding.getRoot());
            initViewModel();
            initView();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    public final void initViewModel() {
        Class viewModelClass = ViewModelUtils.getViewModelClass(this);
        // When null, the page has no ViewModel and viewModel stays null.
        if (viewModelClass == null) {
            return;
        }
        viewModel = (VM) new ViewModelProvider(this).get(viewModelClass);
    }
}
