/*
 * Screen for composing and publishing a post. It takes the picked picture items and a numeric type
 * from its Intent, shows the pictures in a horizontal list backed by the view model's adapter, and
 * lets the user attach an optional location, topic and car. Gallery, cover, location and topic
 * choices come back through onActivityResult, while the car choice arrives as an EventBus message,
 * which is why the activity registers in initView and unregisters in onDestroy. The chosen extras
 * are kept in fields and passed to viewModel.publish when publish is clicked, with a
 * non-cancelable loading dialog shown until onPublishResult runs.
 */
package com.pritario.talmenex.view.released.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.services.core.PoiItem;
import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.gallery.aa.Item;
import com.pritario.talmenex.gallery.picker.NewGalleryActivity;
import com.pritario.talmenex.model.CarListBean;
import com.pritario.talmenex.model.TopicBean;
import com.pritario.talmenex.utils.PermissionUtils;
import com.pritario.talmenex.view.SelectCoverActivity;
import com.pritario.talmenex.view.map.SearchLocationActivity;
import com.pritario.talmenex.view.picture.PictureDetailActivity;
import com.pritario.talmenex.view.released.SelectCarBrandActivity;
import com.pritario.talmenex.view.topic.TopicListActivity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.MenuItem2;
import unnamed.ActivityReleaseDynamicBinding;
import unnamed.ActivityStackManager;
import unnamed.ApiResult;
import unnamed.CommonUtils;
import unnamed.DensityUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.LoadingDialog;
import unnamed.Logger;
import unnamed.PublishViewModel;
import unnamed.StatusBarUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastDialog;

/**
 * 发布动态
 */
public class ReleaseDynamicActivity extends BaseActivity<PublishViewModel, ActivityReleaseDynamicBinding> implements View.OnClickListener {
    /**
     * Chosen place; stays null until a location result arrives and is set back to null by the
     * location cancel control.
     */
    public PoiItem location;
    /**
     * Index of the cover among the pictures; starts at 0 and is replaced by the "cover_position"
     * result from the cover screen.
     */
    public int coverPosition;
    public List<Item> selectedItems;
    public TopicBean topic;
    /**
     * Post kind read from the "type" extra (0 when absent) and passed unchanged to publish.
     */
    public int type;
    public LoadingDialog loadingDialog;
    /**
     * Chosen car, set only by an EventBus message with code 4 and cleared by the car cancel
     * control.
     */
    public CarListBean carBean;

    /**
     * The list is cast to ArrayList to fit putParcelableArrayListExtra, so callers must pass an
     * ArrayList. initView reads it back under the same "list" and "type" keys.
     */
    public static void start(Activity context, List<Item> items, int type) {
        Intent intent = new Intent(context, ReleaseDynamicActivity.class);
        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) items);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private void checkStoragePermission() {
        PermissionUtils.requestStoragePermission(this).observe(this, this::onStoragePermissionResult);
    }

    private void openCoverSelector() {
        SelectCoverActivity.start(this, viewModel.getAdapter().getSelectedItems(), coverPosition);
    }

    private void previewPicture(ArrayList list, int position) {
        PictureDetailActivity.start(this, 2, list, position, true);
    }

    /**
     * The dialog is dismissed before the branch, so it closes on both failure and success. On
     * failure the server message is shown and the screen stays open for another try.
     */
    public final void onPublishResult(ApiResult result) {
        loadingDialog.dismiss();
        if (!result.isSuccess()) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(result.getMessage());
            toast.show();
            return;
        }
        //发布成功
        ActivityStackManager.getInstance().finishActivityByClass(ReleaseDynamicTypeActivity.class);
        ActivityStackManager.getInstance().finishActivityByClass(NewGalleryActivity.class);
        onBackPressed();
    }

    public final void onLocationPermissionResult(boolean granted) {
        if (!granted) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage("请先授予权限以用于定位!");
            toast.show();
            return;
        }
        SearchLocationActivity.start(this);
    }

    /**
     * Runs with the result of the storage permission request started by the adapter's add-image
     * callback.
     */
    public final void onStoragePermissionResult(boolean granted) {
        if (!granted) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage("请先授予权限以用于获取相册图片!");
            toast.show();
            return;
        }
        // Slot 0 of the adapter data holds a copy of the cover entry (see the cover branch of
        // onActivityResult), so 10 entries means 9 pictures plus that slot.
        if (viewModel.getAdapter().getData().size() >= 10) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage("最多只能选9张图片哦!");
            toast.show();
            return;
        }
        // The gallery gets the current selection and a limit of 9. Its picks return under request
        // code 100 with RESULT_OK.
        startActivityForResult(NewGalleryActivity.createIntent(this, 9,
                (java.util.ArrayList<com.pritario.talmenex.gallery.aa.Item>) viewModel.getAdapter().getSelectedItems(),
                6, "下一步", true), 100);
    }

    @Override
    public int getLayoutId() {
        // Set here because the layout is set up next. ADJUST_PAN pans the window instead of
        // resizing it, so the focused text field stays visible above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_release_dynamic;
    }

    @Override
    public void initView() {
        // These extras must be read before initPhotoViews, which passes selectedItems to the view
        // model. The loading dialog must exist before bindListeners makes publish clickable.
        type = getIntent().getIntExtra("type", 0);
        Logger.log("当前类型  = " + type);
        selectedItems = getIntent().getParcelableArrayListExtra("list");
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage("发布中...");
        EventBus.getDefault().register(this);
        applyStatusBarPadding();
        initPhotoViews();
        initActionList();
        bindListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data == null)
                return;
            // Gallery result: the returned items are handed to the view model to add to the
            // adapter.
            List<Item> items = data.getParcelableArrayListExtra("list");
            if (items.isEmpty())
                return;
            viewModel.addItems(items);
        } else if (requestCode == 100 && resultCode == 200) {
            if (data == null)
                return;
            PoiItem bean = data.getParcelableExtra("bean");
            if (bean == null)
                return;
            location = bean;
            // The location row is shown the first time a place is picked and its title text is
            // refreshed on every pick.
            if (binding.locationLayout.getVisibility() != View.VISIBLE)
                binding.locationLayout.setVisibility(View.VISIBLE);
            binding.locationName.setText(location.getTitle());
        } else if (requestCode == 273 && resultCode == 274) {
            if (data == null)
                return;
            //设置封面
            coverPosition = data.getIntExtra("cover_position", 0);
            viewModel.getAdapter().getData().set(0, viewModel.getAdapter().getData().get(coverPosition + 1));
            // Only slot 0 is redrawn, since that is the only entry replaced.
            viewModel.getAdapter().notifyItemChanged(0);
        } else if (requestCode == 546 && resultCode == 547) {
            if (data == null)
                return;
            TopicBean bean = data.getParcelableExtra("bean");
            if (bean == null)
                return;
            topic = bean;
            if (binding.topicLayout.getVisibility() != View.VISIBLE)
                binding.topicLayout.setVisibility(View.VISIBLE);
            binding.topicName.setText(topic.getTopic());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llCarRoot:
                //选择车品牌
                SelectCarBrandActivity.launch(this, 2);
                break;
            case R.id.tvPublish:
                // The dialog is shown before the request starts and is closed only in
                // onPublishResult. The text is trimmed, and each extra may be null.
                loadingDialog.show();
                viewModel.publish(getTrimmedText(binding.content), carBean, location, topic, type).observe(this, this::onPublishResult);
                break;
            case R.id.cancel:
                // Clearing the field drops the place from the next publish as well as hiding its
                // row.
                location = null;
                binding.locationLayout.setVisibility(View.GONE);
                break;
            case R.id.tvTopic:
                //话题
                TopicListActivity.start(this);
                break;
            case R.id.llLoc:
                // The location search opens only after the permission result comes back granted.
                PermissionUtils.requestLocationPermission(this).observe(this, this::onLocationPermissionResult);
                break;
            case R.id.cancelSelectCar:
                carBean = null;
                binding.carLayout.setVisibility(View.GONE);
                break;
            case R.id.llBack:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Code 4 carries a CarListBean. Other codes are ignored.
        if (event.code == 4) {
            //选择车
            this.carBean = (CarListBean) event.data;
            Logger.log("选择的车为 ： " + carBean.getGoodName());
            // Brand and model are trimmed and joined by one space, so " X " and "Y " become "X Y".
            binding.carName.setText(MessageFormat.format("{0} {1}", carBean.getBrandName().trim(), carBean.getGoodName().trim()));
            binding.carLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    public final void initActionList() {
        List<MenuItem2> items = new ArrayList<>();
        MenuItem2 confirmItem = new MenuItem2("确认");
        confirmItem.setTextColor(getResources().getColor(R.color.delete_red_color));
        items.add(confirmItem);
    }

    /**
     * 绑定监听
     */
    public final void bindListeners() {
        // Every view here uses this activity as its listener, and onClick routes on the view id.
        binding.publish.setOnClickListener(this);
        binding.back.setOnClickListener(this);
        binding.cancelCar.setOnClickListener(this);
        binding.cancelLocation.setOnClickListener(this);
        binding.selectLocation.setOnClickListener(this);
        binding.optionLayout.setOnClickListener(this);
        binding.selectCar.setOnClickListener(this);
        binding.selectTopic.setOnClickListener(this);
        // The adapter callbacks lead to the storage check (add image), the cover selector and the
        // picture preview.
        viewModel.getAdapter().setOnAddImageClickListener(this::checkStoragePermission);
        viewModel.getAdapter().setOnEditCoverListener(this::openCoverSelector);
        viewModel.getAdapter().setOnItemImageClickListener(this::previewPicture);
        binding.content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Logger.log("hasFocus = " + hasFocus);
            }
        });
    }

    /**
     * The title bar grows by the status bar height and is padded down by the same amount, so its
     * content stays below the status bar. For example, a 48 px bar with a 24 px status bar becomes
     * 72 px with 24 px top padding.
     */
    public final void applyStatusBarPadding() {
        int height = StatusBarUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.titleBar.getLayoutParams();
        params.height += height;
        binding.titleBar.setLayoutParams(params);
        binding.titleBar.setPadding(0, height, 0, 0);
    }

    public final void initPhotoViews() {
        binding.title.setText("发布动态");
        binding.imageList.setNestedScrollingEnabled(false);
        binding.imageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.imageList.setAdapter(viewModel.getAdapter());
        // coverPosition is still 0 here, so the view model starts with the first item as cover.
        viewModel.initItems(selectedItems, coverPosition);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.publish.getLayoutParams();
        // Publish button takes 60% of the screen width; on a 1080 px wide screen that is 648 px.
        layoutParams.width = (int) (DensityUtil.getScreenWidth() * 0.6);
        binding.publish.setLayoutParams(layoutParams);
        int corners = DensityUtil.dp2px(20);
        // The location, car and topic rows get the same shadow: 20 dp corners, a 5 dp spread and
        // no offset.
        CommonUtils.setViewShadow(
                binding.locationLayout,
                corners,
                Color.parseColor("#32543E3E"),
                DensityUtil.dp2px(5),
                0, 0
        );
        CommonUtils.setViewShadow(
                binding.carLayout,
                corners,
                Color.parseColor("#32543E3E"),
                DensityUtil.dp2px(5),
                0, 0
        );
        CommonUtils.setViewShadow(
                binding.topicLayout,
                corners,
                Color.parseColor("#32543E3E"),
                DensityUtil.dp2px(5),
                0, 0
        );
    }
}
