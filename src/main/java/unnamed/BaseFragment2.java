package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.LoadingImageView;

/**
 * A pager page that loads its data the first time it is shown (loadData) and can cover its layout
 * with a loading spinner or a tap-to-retry error text. At first only the layout shows; the page
 * switches states with showLoading, showContent and showError.
 */
public abstract class BaseFragment2<VM extends BaseViewModel, B extends ViewDataBinding> extends BaseFragment<VM, B> {
    public View contentView;
    public LoadingImageView loadingView;
    public TextView errorView;
    public boolean loaded;

    /**
     * Loads the page's data. Called once, on the first onResume.
     */
    public void loadData() {
    }

    /**
     * Called when the error text is tapped, after the spinner is shown. Pages load again here.
     */
    public void onReload() {
    }

    /**
     * Called on every onResume. Search pages override it to search again when their keyword was
     * changed while they were not shown.
     */
    public void refreshIfKeywordChanged() {
    }

    @Override
    public View createRootView(View content) {
        contentView = content;
        FrameLayout root = new FrameLayout(content.getContext());
        root.addView(content, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        int size = DensityUtil.dp2px(30.0F);
        loadingView = new LoadingImageView(content.getContext());
        loadingView.setVisibility(View.GONE);
        root.addView(loadingView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));

        errorView = new TextView(content.getContext());
        errorView.setText("加载失败，点击重试");
        errorView.setGravity(Gravity.CENTER);
        errorView.setVisibility(View.GONE);
        errorView.setOnClickListener(this::onErrorClick);
        root.addView(errorView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            loadData();
        }
        refreshIfKeywordChanged();
    }

    private void onErrorClick(View v) {
        showLoading();
        onReload();
    }

    public void showLoading() {
        contentView.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startLoading();
    }

    public void hideLoading() {
        loadingView.stopLoading();
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    public void showContent() {
        hideLoading();
        errorView.setVisibility(View.GONE);
    }

    public void showError() {
        loadingView.stopLoading();
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.VISIBLE);
    }
}
