package unnamed;

import android.view.View;

/**
 * The message centre as a tab of its own: the notice rows of NoticeListFragment under a title bar.
 * The rows are fetched again whenever the tab is shown.
 */
public class MineFragment extends NoticeListFragment {

    @Override
    public void initView() {
        super.initView();
        binding.title.setVisibility(View.VISIBLE);
        binding.search.setVisibility(View.GONE);
        // The status bar is translucent, so the title bar grows by its height and pads its
        // content below it.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getContext());
        binding.title.getLayoutParams().height += statusBarHeight;
        binding.title.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && binding != null) {
            refresh();
        }
    }
}
