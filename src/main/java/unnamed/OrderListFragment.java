/*
 * Fills the list from the view model's adapter. It loads page one when first shown, again on
 * pull-to-refresh or retry, and the next page on load-more. Each load returns a LiveData that
 * handleResult observes; handleResult closes the indicators and then shows the list, the error
 * page or a toast. A tap on an order's pictures opens an unpaid order for payment, and otherwise
 * the picture viewer.
 */
package unnamed;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritario.talmenex.R;
import com.pritario.talmenex.model.FocusOrderBean;
import com.pritario.talmenex.model.ShopCartBean;
import com.pritario.talmenex.view.order.OrderDetailsActivity;
import com.pritario.talmenex.view.shopCart.ShopCartBigPictureActivity;

import java.util.List;

/**
 * One tab of the focus photo orders (/api/order/index): the orders of one status, or all of them
 * for status -1, with pull-to-refresh and load-more. It loads when first shown.
 */
public class OrderListFragment extends BaseFragment2<FocusOrderListViewModel, FragmentOrderListBinding> {

    public int status;

    public static OrderListFragment newInstance(int status) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initView() {
        // No arguments, or no "status" key, give -1, which lists every order.
        status = getArguments() == null ? -1 : getArguments().getInt("status", -1);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(viewModel.getAdapter());
        viewModel.getAdapter().setOnImageClickListener(this::openOrder);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> load(true));
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> load(false));
    }

    /**
     * A tap on an unpaid order's pictures opens the order to pay it; a paid order's shows them.
     */
    private void openOrder(List<ShopCartBean> invoices, int position) {
        for (FocusOrderBean order : viewModel.getAdapter().getData()) {
            // Orders are matched by list identity, not content, and status 0 marks an unpaid one.
            // Example: a tap on picture 2 of a paid order finds no match and opens the viewer at
            // position 2.
            if (order.getDetails() == invoices && order.getStatus() == 0) {
                OrderDetailsActivity.startWithOrder(getActivity(), order);
                return;
            }
        }
        ShopCartBigPictureActivity.start(getActivity(), invoices, position);
    }

    @Override
    public void loadData() {
        showLoading();
        load(true);
    }

    @Override
    public void onReload() {
        load(true);
    }

    public final void load(boolean first) {
        // Each call observes the LiveData returned for this one request, with the fragment as its
        // lifecycle owner.
        viewModel.requestOrders(status, first).observe(this, this::handleResult);
    }

    public final void handleResult(ApiResult result) {
        // Closed first whatever the outcome, so a failed pull or load-more does not leave its
        // spinner running.
        binding.refreshLayout.closeHeaderOrFooter();
        if (result.isSuccess()) {
            showContent();
            // Load-more follows the answer's isLoadMore flag.
            binding.refreshLayout.setEnableLoadMore(result.isLoadMore());
        } else if (viewModel.getAdapter().getItemCount() == 0) {
            // The error page replaces only an empty list; when orders are already shown, a failure
            // only shows a toast.
            showError();
        } else {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(result.getMessage());
            toast.show();
        }
    }
}
