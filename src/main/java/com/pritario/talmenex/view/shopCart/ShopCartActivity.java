/*
 * Shows the shopping cart as a two-column staggered grid bound to a `ShopCartModel` that holds the
 * selection count, money, all-select and edit flags. The header's right text switches edit mode,
 * and the single submit button either deletes the selected items or checks them out through
 * `ShopCartManager`. Either way the button shows a loading dialog and observes the returned result
 * with this activity as owner. The activity registers on the default EventBus in `initView` and
 * unregisters in `onDestroy`. A successful delete refreshes the screen and posts a type 67
 * message; receiving type 67 with true data sends the screen back.
 */
package com.pritario.talmenex.view.shopCart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pritario.base.BaseActivity;
import com.pritario.talmenex.model.ShopCartBean;
import com.pritario.talmenex.model.ShopCartModel;
import com.pritario.talmenex.model.result.PayOrderResult;
import com.pritario.talmenex.model.result.WxPayOrderResult;
import com.pritario.talmenex.view.order.FocusOrderActivity;

import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import unnamed.ApiResult;
import unnamed.BaseShopCartBinding;
import unnamed.EventMessage;
import unnamed.LoadingDialog;
import unnamed.ShopCartAdapter;
import unnamed.ShopCartManager;
import unnamed.ShopCartViewModel;
import unnamed.ToastDialog;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class ShopCartActivity extends BaseActivity<ShopCartViewModel, BaseShopCartBinding> implements View.OnClickListener {
    /**
     * Created in `initView` before `initViews`, which binds it to the layout and hands it to the
     * adapter.
     */
    public ShopCartModel cartModel;
    public LoadingDialog loadingDialog;

    /**
     * Starts the cart with request code 100.
     */
    public static void startForResult(Activity context){
        Intent intent = new Intent(context, ShopCartActivity.class);
        context.startActivityForResult(intent, 100);
    }

    @Override
    public int getLayoutId() {
        return 2131492959;
    }

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    @Override
    public void initView() {
        // Registration is paired with the unregister in `onDestroy`.
        EventBus.getDefault().register(this);
          cartModel = new ShopCartModel();

        initViews();
        initListeners();
    }

    @Override
    public void onClick(View v) {
        // Count and money are fetched for the negated flag before the model flips, so they match
        // the new state: with all-select false, the values for "all selected" are computed and the
        // flag becomes true. The adapter is then told the updated flag.
        if (v == binding.selectAllButton) {
            cartModel.setAllSelect(!cartModel.isAllSelect(),
                    viewModel.getSelectCount(!cartModel.isAllSelect()),
                    viewModel.getSelectMoney(!cartModel.isAllSelect()));
            viewModel.getAdapter().selectAll(cartModel.isAllSelect());
        } else if (v == rootBinding.headerBinding.rightText) {
            // Toggles edit mode and switches the header label between its two texts.
            if (cartModel.isEdit()) {
                cartModel.setEdit(false);
                rootBinding.headerBinding.rightText.setText("\u7f16\u8f91");
            } else {
                cartModel.setEdit(true);
                rootBinding.headerBinding.rightText.setText("\u53d6\u6d88");
            }
        } else if (v == binding.submitButton) {
            loadingDialog.show();
            // Edit mode turns the submit button into delete-selected; otherwise it checks out.
            if (cartModel.isEdit()){
                ShopCartManager.getInstance().deleteSelected()
                        .observe(this, this::handleDeleteResult);
            } else {
                submitOrder();
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        // Acts only on type 67 with data true; `msg.data` is unboxed as a boolean.
        if (msg.type == 67 && (boolean) msg.data) {
            onBackPressed();
        }
    }

    public final void initListeners() {
        binding.submitButton.setOnClickListener(this);
        binding.selectAllButton.setOnClickListener(this);
        rootBinding.headerBinding.rightText.setOnClickListener(this);

        // Adapter selection changes are pushed straight into the model; an item click opens the
        // picture viewer on the adapter's full data list at the clicked position.
        viewModel.getAdapter().setOnShopCartListener(new ShopCartAdapter.OnShopCartListener() {
            @Override
            public void onSelectChanged(boolean isSelect, int count, float money) {
                cartModel.setAllSelect(isSelect, count, money);
            }

            @Override
            public void onItemClick(ShopCartBean bean, int position) {
                List<ShopCartBean> data = viewModel.getAdapter().getData();
                ShopCartBigPictureActivity.start(ShopCartActivity.this, data, position);
            }
        });
    }



    /**
     * Order matters: the dialog exists before any click, the model is bound before
     * `refreshCartState` sets the title and visibility, and the grid gets its initial count and
     * money for the current all-select state before the adapter receives the model.
     */
    public final void initViews() {
        loadingDialog = new LoadingDialog(this);
        binding.setModel(cartModel);
        refreshCartState();
        initEditButton();
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerView.setAdapter(viewModel.getAdapter());
        cartModel.setSelectCount(viewModel.getSelectCount(cartModel.isAllSelect()));
        cartModel.addMoney(viewModel.getSelectMoney(cartModel.isAllSelect()));
        viewModel.getAdapter().setModel(cartModel);
    }

    /**
     * Success opens the order screen with the pay config, order number and image list; a
     * `PURCHASED` code only closes the dialog, and any other code shows the failure toast.
     */
    public final void handlePayResult(WxPayOrderResult result) {
        loadingDialog.dismiss();
        if (result.getCode() == ApiResult.CODE_SUCCESS) {
            FocusOrderActivity.start(this, result.getData().getPayconfig(), result.getData().getOrder_no(), result.getImageList());
        } else if (result.getCode() != PayOrderResult.PURCHASED) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage("\u63d0\u4ea4\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            toast.show();
        }
    }

    /**
     * After a successful delete the screen leaves edit mode, resets the label, recomputes the
     * title and empty state, zeroes the selection, redraws the grid and posts the type 67 message;
     * a failure shows the server's message.
     */
    public final void handleDeleteResult(ApiResult result) {
        loadingDialog.dismiss();
        if (result.isSuccess()){
            cartModel.setEdit(false);
            rootBinding.headerBinding.rightText.setText("\u7f16\u8f91");
            refreshCartState();
            cartModel.setAllSelect(false, 0, 0.0f);
            viewModel.getAdapter().notifyDataSetChanged();
            EventBus.getDefault().post(new EventMessage(67));
        } else {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(result.getMessage());
            toast.show();
        }
    }

    /**
     * Shows the loading dialog and observes the checkout of the selected items.
     */
    public void submitOrder() {
        loadingDialog.show();
        ShopCartManager.getInstance().checkoutSelected()
                .observe(this, this::handlePayResult);
    }

    /**
     * Restyles the header's right view as a plain 14 sp dark text label with no background.
     */
    public final void initEditButton() {
        rootBinding.headerBinding.rightText.setText("\u7f16\u8f91");
        rootBinding.headerBinding.rightText.setBackground(null);
        rootBinding.headerBinding.rightText.setTextSize(14);
        rootBinding.headerBinding.rightText.setTextColor(Color.parseColor("#222222"));
    }

    /**
     * Empty count text means an empty cart: the empty layout replaces the list and the edit label
     * is hidden. Otherwise the title carries the count, for example "(3)" for count text "3".
     */
    public final void refreshCartState() {
        if (TextUtils.isEmpty(ShopCartManager.getInstance().getCountText())){
            setTitle("\u8d2d\u7269\u8f66");
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.cartLayout.setVisibility(View.GONE);
            rootBinding.headerBinding.rightText.setVisibility(View.GONE);
        } else {
            setTitle("\u8d2d\u7269\u8f66(" + ShopCartManager.getInstance().getCountText() + ")");
            binding.emptyLayout.setVisibility(View.GONE);
            binding.cartLayout.setVisibility(View.VISIBLE);
            rootBinding.headerBinding.rightText.setVisibility(View.VISIBLE);
        }
    }
}
