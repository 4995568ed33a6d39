/*
 * Shows a checkout summary for the given cart items and photo order, then starts payment through
 * ThirdPartyAuthManager. start passes the items, the payment bean and the order number as extras,
 * and initView reads them back before setupViews computes the total and binds the list. The paying
 * flag set on the pay click makes onRestart query the order status when the activity returns.
 * onOrderQueried then either shows success through onPaySuccess or reports a cancellation, and a
 * cancellation event from the bus also dismisses the loading dialog.
 */
package com.pritario.talmenex.view.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.model.ShopCartBean;
import com.pritario.talmenex.model.WxPayBean;
import com.pritario.talmenex.view.message.UserDetailsActivity;
import com.pritario.talmenex.view.shopCart.ShopCartBigPictureActivity;
import com.pritario.talmenex.viewmodel.mine.setting.AgreementActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiResult;
import unnamed.CartListBinding;
import unnamed.CommonUtils;
import unnamed.DensityUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.LoadingDialog;
import unnamed.Logger;
import unnamed.PayStatusViewModel;
import unnamed.ShopCartManager;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ThirdPartyAuthManager;
import unnamed.ToastDialog;
import unnamed.UserManager;

public class FocusOrderActivity extends BaseActivity<PayStatusViewModel, CartListBinding> implements View.OnClickListener {

    public LoadingDialog loadingDialog;
    public List<ShopCartBean> cartItems;
    public WxPayBean wxPayBean;
    public String orderNo;
    /**
     * Set true when payment starts and cleared when the status query returns; onRestart checks it
     * so that a query runs only after a payment attempt.
     */
    public boolean paying;

    public static void start(Activity activity, WxPayBean wxPayBean, String orderNo, List<ShopCartBean> data) {
        Intent intent = new Intent(activity, FocusOrderActivity.class);
        // The list is cast to ArrayList so it can be stored as a parcelable list extra, which
        // initView reads back with getParcelableArrayListExtra.
        intent.putExtra("list", (ArrayList) data);
        intent.putExtra("bean", wxPayBean);
        intent.putExtra("order_no", orderNo);
        // Started for a result with request code 100.
        activity.startActivityForResult(intent, 100);
    }

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_focus_order;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(true);
        cartItems = getIntent().getParcelableArrayListExtra("list");
        wxPayBean = getIntent().getParcelableExtra("bean");
        orderNo = getIntent().getStringExtra("order_no");
        setupViews();
    }

    @Override
    public void onClick(View v) {
        // Three buttons share this handler: editButton starts payment, checkoutButton opens the
        // current user's detail screen and closes this one, and deleteButton opens the photo
        // payment agreement.
        if (v == binding.editButton) {
            // Payment is blocked until the agreement checkbox is ticked; the dialog asks the user
            // to read and accept the photo download agreement.
            if (!binding.selectAllBox.isChecked()) {
                ToastDialog dialog = ToastDialog.create();
                dialog.setMessage("请阅读并同意\"照片下载使用协议\"");
                dialog.show();
                return;
            }
            // paying is set before the pay call so that the onRestart check finds it when the
            // activity comes back.
            paying = true;
            loadingDialog.show();
            ThirdPartyAuthManager.getInstance().pay(wxPayBean);
        } else if (v == binding.checkoutButton) {
            UserDetailsActivity.startWithParams(this, UserManager.getInstance().getUser().getHead_img(), UserManager.getInstance().getUser().getUsername(), UserManager.getInstance().getUser().getUser_id());
            onBackPressed();
        } else if (v == binding.deleteButton) {
            AgreementActivity.start(this, AgreementActivity.AgreementType.PAY_PHOTO_AGREEMENT);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        switch (msg.code) {
            case 65: //取消支付
                loadingDialog.dismiss();
                ToastDialog dialog = ToastDialog.create();
                dialog.setMessage("支付已取消");
                dialog.show();
                break;
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Only a pending payment triggers a status query; an ordinary return to the activity does
        // nothing.
        if (paying) {
            Logger.info("检查订单状态");
            viewModel.queryOrderStatus(orderNo).observe(this, result -> onOrderQueried(result));
        }
    }

    public final void setupViews() {
        setTitle("焦片订单");
        setToolbarBackground(R.color.list_bg);
        // Sums each item's charge amount as a float and passes the sum through
        // CommonUtils.roundOneDecimal before display. For example, two items of 9.9 give a total
        // near 19.8 shown with a 元 suffix, and the count label reads "2张".
        float total = 0;
        for (ShopCartBean cartItem : cartItems) {
            total += cartItem.getCartable().getCharge_amount();
        }
        total = CommonUtils.roundOneDecimal(total);
        binding.clearText.setText(cartItems.size() + "张");
        binding.totalText.setText(total + "元");
        ViewGroup.MarginLayoutParams params = (LinearLayoutCompat.LayoutParams) binding.editButton.getLayoutParams();
        // Both payment buttons are sized to 60% of the screen width, for example 648 px on a 1080
        // px screen.
        params.width = (int) (DensityUtil.getScreenWidth() * 0.6);
        binding.editButton.setLayoutParams(params);
        ViewGroup.MarginLayoutParams params2 = (LinearLayoutCompat.LayoutParams) binding.checkoutButton.getLayoutParams();
        params2.width = (int) (DensityUtil.getScreenWidth() * 0.6);
        binding.checkoutButton.setLayoutParams(params2);
        // The one adapter from viewModel.getTimer() gets the items, backs the horizontal list and
        // delivers item clicks.
        viewModel.getTimer().setData(cartItems);
        binding.itemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.itemList.setAdapter(viewModel.getTimer());
        binding.checkoutButton.setOnClickListener(this);
        binding.editButton.setOnClickListener(this);
        binding.deleteButton.setOnClickListener(this);
        viewModel.getTimer().setOnItemClickListener(this::onCartItemClick);
    }

    public final void onOrderQueried(ApiResult result) {
        Logger.info("没进来妈妈妈妈妈妈妈妈妈妈  ");
        // Clearing paying first stops a later onRestart from querying again. Any unsuccessful
        // result shows the same cancelled message as the bus event.
        paying = false;
        loadingDialog.dismiss();
        if (result.isSuccess()) {
            onPaySuccess();
        } else {
            ToastDialog dialog = ToastDialog.create();
            dialog.setMessage("支付已取消");
            dialog.show();
        }
    }

    /**
     * Replaces the summary with the footer, asks ShopCartManager to fetch the cart with true, and
     * posts event code 66 for other subscribers.
     */
    public final void onPaySuccess() {
        loadingDialog.dismiss();
        setToolbarBackground(R.color.white);
        binding.summaryLayout.setVisibility(View.GONE);
        binding.footerLayout.setVisibility(View.VISIBLE);
        ShopCartManager.getInstance().fetchCart(true);
        EventBus.getDefault().post(new EventMessage(66));
    }

    /**
     * Opens the large-picture viewer at the clicked position within the full item list.
     */
    private void onCartItemClick(ShopCartBean item, int position) {
        ShopCartBigPictureActivity.start(this, cartItems, position);
    }
}
