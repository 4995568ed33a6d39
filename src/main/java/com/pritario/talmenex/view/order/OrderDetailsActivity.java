/*
 * Confirms a purchase, either of cart items or of an existing unpaid order, and carries out
 * payment by WE_CHAT_PAY, ALI_PAY or balance. initView takes a FocusOrderBean or a cart list from
 * the intent, then initViews adds up the price and wires the views. A submit click checks consent
 * and the chosen payment, calls submitOrder, and handleOrderResult handles the server answer.
 * ALI_PAY results come back through payHandler, WE_CHAT_PAY results are checked in onResume, and
 * an EventBus event of type 65 cancels the payment. isPaying and the view model's paying order
 * together decide whether queryPayStatus asks the server; finished or invalid orders close through
 * finishWithResult with a RefreshOrder result.
 */
package com.pritario.talmenex.view.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.model.FocusMediaBean;
import com.pritario.talmenex.model.FocusOrderBean;
import com.pritario.talmenex.model.FocusOrderModel;
import com.pritario.talmenex.model.PayType;
import com.pritario.talmenex.model.ShopCartBean;
import com.pritario.talmenex.model.result.AliPayResult;
import com.pritario.talmenex.model.result.PayOrderResult;
import com.pritario.talmenex.view.message.UserDetailsActivity;
import com.pritario.talmenex.view.mine.wallet.MineWalletActivity;
import com.pritario.talmenex.view.picture.LargeImageType;
import com.pritario.talmenex.viewmodel.mine.setting.AgreementActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiResult;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.ImagePreview;
import unnamed.LoadingDialog;
import unnamed.ActivityNewGalleryBinding;
import unnamed.OrderDetailsViewModel;
import unnamed.PreviewHelper;
import unnamed.ConfirmDialog;
import unnamed.DensityUtil;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TimeFormatter;
import unnamed.ToastDialog;
import unnamed.UserManager;
import unnamed.WalletManager;
import unnamed.ThirdPartyAuthManager;

public class OrderDetailsActivity extends BaseActivity<OrderDetailsViewModel, ActivityNewGalleryBinding> implements View.OnClickListener {
    /**
     * Set only when submit is clicked; onResume checks it to decide whether to query a WE_CHAT_PAY
     * result.
     */
    public PayType payType;
    public FocusOrderBean orderBean;
    public List<ShopCartBean> cartBeans;
    public FocusOrderModel orderModel;
    public LoadingDialog loadingDialog;
    public ConfirmDialog promptDialog;

    /**
     * True from the start of a WE_CHAT_PAY or ALI_PAY payment until it is cancelled or the query
     * result arrives.
     */
    public boolean isPaying;

    /**
     * Runs on the main looper because startAlipayPayThread calls payV2 on a worker thread; msg.obj
     * holds the result map. Only the status "9000" leads to a server query, and every other
     * status, including a missing one, is handled as a cancel.
     */
    public final Handler payHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Object obj = msg.obj;
            if (null == obj) {
                return;
            }
            Map<String, String> payResult = (Map<String, String>) obj;
            AliPayResult aliResult = new AliPayResult(payResult);
            String resultStatus = aliResult.getResultStatus();
            if (TextUtils.equals(resultStatus, "9000")) {
                queryPayStatus();
            } else {
                onPayCancelled();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return 2131492934;
    }

    // BaseActivity keeps black status bar text by default, which is what this light page needs.
    public boolean isLightStatusBar() {
        return false;
    }

    /**
     * Wraps one media item as a single selected cart entry, so both entry points share the
     * cart-list path.
     */
    public static void startWithMedia(Activity activity, FocusMediaBean bean) {
        List<ShopCartBean> data = new ArrayList<>();
        ShopCartBean cart = new ShopCartBean();
        cart.setCartable_id(bean.getId());
        cart.setCartable(bean);
        cart.setSelect(true);
        data.add(cart);
        startWithCartList(activity, data);
    }

    public static void startWithOrder(Activity activity, FocusOrderBean bean) {
        Intent intent = new Intent(activity, OrderDetailsActivity.class);
        intent.putExtra("bean", bean);
        // Both start methods use request code 0x8888, so the caller can tell this screen's
        // RefreshOrder result apart from others.
        activity.startActivityForResult(intent, 0x8888);
    }

    public static void startWithCartList(Activity activity, List<ShopCartBean> beanList) {
        Intent intent = new Intent(activity, OrderDetailsActivity.class);
        // The cast needs the caller to pass an ArrayList, because putExtra here only accepts
        // ArrayList.
        intent.putExtra("list", (ArrayList<ShopCartBean>) beanList);
        activity.startActivityForResult(intent, 0x8888);
    }

    /**
     * Clearing isPaying makes a later onResume skip the payment query.
     */
    public final void onPayCancelled() {
        isPaying = false;
        viewModel.cancelPay();
        loadingDialog.dismiss();

        ToastDialog toast = ToastDialog.create();
        toast.setMessage("支付已取消");
        toast.show();
    }

    /**
     * Both guards matter, because onResume calls this on each resume once WE_CHAT_PAY is chosen,
     * including after the user returns without paying.
     */
    public final void queryPayStatus() {
        if (!viewModel.hasPayingOrder() || !isPaying) return;
        loadingDialog.show();
        viewModel.queryPayResult().observe(this, this::handlePayQueryResult);
    }

    public final void submitOrder() {
        loadingDialog.show();
        viewModel.createOrder(cartBeans, payType).observe(this, this::handleOrderResult);
    }

    /**
     * An existing order uses its money string; a cart adds up each item's charge amount, for
     * example 9.9 + 5 = 14.9, before formatAmount.
     */
    public final void initViews() {
        float amount = 0f;

        if (orderBean == null) {
            for (ShopCartBean bean : cartBeans) {
                amount += bean.getCartable().getCharge_amount();
            }
        } else {
            amount = Float.parseFloat(orderBean.getMoney());
        }
        float price = TimeFormatter.formatAmount(amount);
        this.orderModel = new FocusOrderModel(cartBeans.size(), price);
        binding.setModel(orderModel);

        setTitle("确认订单");
        setToolbarBackground(R.color.list_bg);

        // WE_CHAT_PAY starts selected. The balance row is visible only for users with
        // isFocusPhotographer, so other users can't pick balance.
        binding.wechatCheck.setSelected(true);
        binding.balanceLayout.setVisibility(UserManager.getInstance().getUser().isFocusPhotographer() ? View.VISIBLE : View.GONE);

        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) binding.userName.getLayoutParams();
        // The name is limited to 60% of the screen width, so a 1080 px screen gives it 648 px.
        layoutParams.width = (int) (DensityUtil.getScreenWidth() * 0.6);
        binding.userName.setLayoutParams(layoutParams);


        viewModel.getAdapter().setData(cartBeans);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(viewModel.getAdapter());

        binding.userName.setOnClickListener(this);
        binding.userAvatar.setOnClickListener(this);
        binding.balanceLayout.setOnClickListener(this);
        binding.wechatLayout.setOnClickListener(this);
        binding.alipayLayout.setOnClickListener(this);
        binding.consentCheck.setOnClickListener(this);
        binding.submit.setOnClickListener(this);
        binding.contentLayout.setOnClickListener(this);
        binding.agreement.setOnClickListener(this);

        viewModel.getAdapter().setOnItemClickListener((cart, position) -> openImagePreview(cart, position));
    }

    /**
     * The preview is built from the whole cart list and opens at the tapped position; the tapped
     * cart item itself is not used.
     */
    private void openImagePreview(ShopCartBean ignoredCart, int position) {
        ImagePreview.Builder builder = new ImagePreview.Builder(PreviewHelper.toPreviewItems(cartBeans));
        builder.setShowIndicator(true);
        builder.setPosition(position);
        builder.setShowDownload(false);
        builder.setImageType(LargeImageType.FOCUS);
        builder.setShowDelete(false);
        builder.build(this).show();
    }

    @Override
    public void initView() {
        // Registration is needed for onEvent, and onDestroy unregisters it.
        EventBus.getDefault().register(this);

        loadingDialog = new LoadingDialog(this);
        orderBean = getIntent().getParcelableExtra("bean");
        // A new purchase reads the "list" extra; an existing order is given to the view model, and
        // its details become the cart.
        if (orderBean == null) {
            cartBeans = getIntent().getParcelableArrayListExtra("list");
        } else {
            viewModel.setOrder(orderBean);
            cartBeans = orderBean.getDetails();
        }
        initViews();
    }

    public final void handleOrderResult(PayOrderResult result) {
        loadingDialog.dismiss();

        // Any code that isn't handled below falls into default and only shows a general failure
        // toast.
        switch (result.getCode()) {
            default:
                ToastDialog toast = ToastDialog.create();
                toast.setMessage("提交失败，请稍后重试");
                toast.show();
                break;

            case ApiResult.CODE_SUCCESS:
                // For success, WE_CHAT_PAY and ALI_PAY start external payment and set isPaying;
                // any other pay type counts as already paid.
                if (result.getPayType() == PayType.WE_CHAT_PAY) {
                    isPaying = true;
                    ThirdPartyAuthManager.getInstance().pay(result.getData().getPayconfig());
                } else if (result.getPayType() == PayType.ALI_PAY) {
                    isPaying = true;
                    startAlipayPayThread(result.getData().getAlipayconfig());
                } else {
                    onPaySuccessful();
                }
                break;

            // With too little balance, the selection goes back to WE_CHAT_PAY, a recharge link
            // appears, and the order stays open so the user can pay again.
            case PayOrderResult.INSUFFICIENT_BALANCE:
                binding.rechargeTip.setVisibility(View.VISIBLE);
                binding.rechargeTip.setOnClickListener(this);
                binding.balanceCheck.setSelected(false);
                binding.wechatCheck.setSelected(true);
                ToastDialog toast1 = ToastDialog.create();
                toast1.setMessage("余额不足");
                toast1.show();
                break;

            case PayOrderResult.ORDER_EXPIRED:
                ToastDialog toast2 = ToastDialog.create();
                toast2.setMessage("订单已失效，请重新下单");
                toast2.show();
                finishWithResult(RefreshOrder.REFRESH);
                break;

            case PayOrderResult.PURCHASED:
                ToastDialog toast21 = ToastDialog.create();
                toast21.setMessage("已经购买过此照片");
                toast21.show();
                finishWithResult(RefreshOrder.REFRESH);
                break;
        }
    }

    public final void handlePayQueryResult(ApiResult result) {
        // isPaying is cleared before the result is checked, so a later resume doesn't query again.
        isPaying = false;
        loadingDialog.dismiss();
        if (result.isSuccess()) {
            onPaySuccessful();
        } else {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(result.getMessage());
            toast.show();
            // For an existing order, code 20485 also closes the screen with REFRESH.
            if (result.getCode() == 20485 && orderBean != null) {
                finishWithResult(RefreshOrder.REFRESH);
            }
        }
    }

    /**
     * Marks the wallet for refresh and posts events 72 and 66; a new purchase (no orderBean) also
     * opens the wallet screen before this one closes with OPEN_COMPLETE.
     */
    public final void onPaySuccessful() {
        loadingDialog.dismiss();
        WalletManager.getInstance().setNeedRefresh(true);
        EventBus.getDefault().post(new EventMessage(72));
        EventBus.getDefault().post(new EventMessage(66));

        if (null == orderBean) {
            MineWalletActivity.start(this);
        }

        finishWithResult(RefreshOrder.OPEN_COMPLETE);
    }

    /**
     * The RefreshOrder goes under the "bean" extra with RESULT_OK, and the screen then closes
     * through the base back handling.
     */
    public final void finishWithResult(RefreshOrder result) {
        Intent intent = new Intent();
        intent.putExtra("bean", result);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.submit) {
            if (!orderModel.isConsentAgreement()) {
                ToastDialog toast = ToastDialog.create();
                toast.setMessage("请阅读并同意\"照片下载使用协议\"");
                toast.show();
            } else {
                // Exactly one check stays selected, because each row click clears the other two,
                // so this order only breaks ties that can't occur.
                if (binding.wechatCheck.isSelected()) {
                    payType = PayType.WE_CHAT_PAY;
                } else if (binding.alipayCheck.isSelected()) {
                    payType = PayType.ALI_PAY;
                } else {
                    payType = PayType.BALANCE_PAY;
                }

                // Balance payment needs a confirmation in a dialog before submitOrder; the other
                // pay types submit at once.
                if (payType == PayType.BALANCE_PAY) {
                    showBalanceConfirm();
                } else {
                    submitOrder();
                }
            }
        } else if (v == binding.userName || v == binding.userAvatar) {
            // Opens the current user's profile and closes this order screen.
            UserDetailsActivity.startWithParams(this, UserManager.getInstance().getUser().getHead_img(), UserManager.getInstance().getUser().getUsername(), UserManager.getInstance().getUser().getUser_id());
            onBackPressed();
        } else if (v == binding.consentCheck) {
            orderModel.changeConsent();
        } else if (v == binding.agreement) {
            AgreementActivity.start(this, AgreementActivity.AgreementType.PAY_PHOTO_AGREEMENT);
        } else if (v == binding.wechatLayout) {
            // Clicking the row that is already selected changes nothing.
            if (binding.wechatCheck.isSelected()) return;
            binding.balanceCheck.setSelected(false);
            binding.alipayCheck.setSelected(false);
            binding.wechatCheck.setSelected(true);
        } else if (v == binding.alipayLayout) {
            if (binding.alipayCheck.isSelected()) return;
            binding.balanceCheck.setSelected(false);
            binding.wechatCheck.setSelected(false);
            binding.alipayCheck.setSelected(true);
        } else if (v == binding.balanceLayout) {
            if (binding.balanceCheck.isSelected()) return;
            binding.wechatCheck.setSelected(false);
            binding.alipayCheck.setSelected(false);
            binding.balanceCheck.setSelected(true);
        } else if (v == binding.rechargeTip) {
            MineWalletActivity.start(this);
        }
    }

    public final void showBalanceConfirm() {
        // The dialog is created once and reused, with confirm always tied to submitOrder.
        if (promptDialog == null) {
            promptDialog = new ConfirmDialog();
            promptDialog.setOnClickListener(this::submitOrder);
        }
        promptDialog.setMessage("确认使用余额支付？");
        promptDialog.show(getSupportFragmentManager(), "pay_prompt");
    }

    public final void startAlipayPayThread(String alipayInfo) {
        // payV2 blocks while the payment runs, so it runs on a new thread and its result goes back
        // through payHandler.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(OrderDetailsActivity.this);
            Map<String, String> result = alipay.payV2(alipayInfo, true);
            Message msg = new Message();
            msg.what = 102031;
            msg.obj = result;
            payHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        // Event type 65 is handled as a cancelled payment.
        if (msg.type == 65) {
            onPayCancelled();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // 这里处理微信支付结果通用
        if (payType == PayType.WE_CHAT_PAY) {
            queryPayStatus();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in initView, so no events arrive after
        // the screen is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
