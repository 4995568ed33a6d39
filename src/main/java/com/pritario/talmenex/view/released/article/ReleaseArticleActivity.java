/*
 * Composes and publishes an article made of text and image blocks held by the view model's
 * adapter, with an optional car, location, topic and cover image. Location, topic, cover and
 * gallery picks come back through onActivityResult, while the car pick arrives as an EventBus
 * event, so registration in initView must be paired with the unregister in onDestroy. A drag
 * reorders adapter data in onItemMove and sets needsTidy; the next touch-up on the list runs
 * tidyContent to repair the text/image layout. An adapter data observer keeps cover and coverIndex
 * on a current image, and publishing passes all selections plus coverIndex to viewModel.release.
 */
package com.pritario.talmenex.view.released.article;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.gallery.aa.Item;
import com.pritario.talmenex.gallery.picker.NewGalleryActivity;
import com.pritario.talmenex.model.CarListBean;
import com.pritario.talmenex.model.ReleasedArticleBean;
import com.pritario.talmenex.model.TopicBean;
import com.pritario.talmenex.utils.PermissionUtils;
import com.pritario.talmenex.view.SelectCoverActivity;
import com.pritario.talmenex.view.map.SearchLocationActivity;
import com.pritario.talmenex.view.released.SelectCarBrandActivity;
import com.pritario.talmenex.view.topic.TopicListActivity;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.Logger;
import unnamed.ItemTouchCallback;
import unnamed.ActivityReleasedArticleBinding;
import unnamed.ItemDragHelper;
import unnamed.ApiResult;
import org.greenrobot.eventbus.Subscribe;
import unnamed.EventMessage;
import unnamed.ToastDialog;
import unnamed.ReleaseArticleViewModel;
import unnamed.ListItemAnimator;
import org.greenrobot.eventbus.EventBus;
import unnamed.LoadingDialog;

/**
 * 发布文章
 */
public class ReleaseArticleActivity extends BaseActivity<ReleaseArticleViewModel, ActivityReleasedArticleBinding> implements View.OnClickListener, View.OnTouchListener {

    // 选中的车
    public CarListBean selectedCar;
    // 选中的地点
    public PoiItem selectedPoi;
    // 选中的话题
    public TopicBean selectedTopic;

    /**
     * Attached to the list with drag and swipe both switched off here, then handed to the adapter;
     * moves reach dragListener.
     */
    public ItemDragHelper itemTouchHelper;

    /**
     * Last source and target positions reported by onItemMove.
     */
    public int dragSrcPosition, dragTargetPosition;

    // 插入、删除后预计滑动位置
    public int scrollPosition = 0;

    /**
     * Non-cancelable dialog shown when publishing starts and dismissed in handlePublishResult,
     * whether the result succeeds or fails.
     */
    public LoadingDialog loadingDialog;

    /**
     * Index of the cover among the adapter's images, passed to SelectCoverActivity and to release;
     * the data observer falls back to 0 when the cover is not found.
     */
    public int coverIndex;

    // 选中的封面图片
    public Item cover;

    /**
     * Set by onItemMove and cleared by tidyContent, so a touch-up that followed no move skips the
     * tidy pass.
     */
    public boolean needsTidy = false;

    public static void start(Activity context) {
        Intent intent = new Intent(context, ReleaseArticleActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_released_article;
    }

    @Override
    public boolean shouldHideKeyboardOnTouch() {
        return false;
    }

    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("发布中...");
        loadingDialog.setCancelable(false);
        // Needed so onEvent receives the car chosen in SelectCarBrandActivity.
        EventBus.getDefault().register(this);
        initHeader();
        // 绑定点击事件
        bindClickListeners();
    }

    public final void initHeader() {
        setTitle("发布文章");
        // The header's right text acts as the publish button; its clicks go to onClick.
        rootBinding.headerBinding.rightText.setVisibility(View.VISIBLE);
        rootBinding.headerBinding.rightText.setText("发布");
        initRecyclerView();
    }

    /**
     * 绑定点击事件
     */
    public final void bindClickListeners() {
        binding.selectCarView.setOnClickListener(this);
        // 发布
        rootBinding.headerBinding.rightText.setOnClickListener(this);
        binding.cancelCarView.setOnClickListener(this);
        binding.selectCoverView.setOnClickListener(this);
        binding.cancelLocationView.setOnClickListener(this);
        binding.selectLocationView.setOnClickListener(this);
        binding.selectTopicView.setOnClickListener(this);
        binding.cancelTopicView.setOnClickListener(this);
        binding.selectPictureView.setOnClickListener(this);
    }

    public final void initRecyclerView() {
        binding.recyclerView.setItemAnimator(new ListItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });

        binding.recyclerView.setAdapter(viewModel.getAdapter());
        // 删除、拖动图片后封面仍是选中的那张，它被删除时改用第一张
        viewModel.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Example: images [A, B, C] with cover B; B is deleted, leaving [A, C], so cover
                // becomes A, the cover view is redrawn and coverIndex is 0. With no cover at all,
                // indexOf returns -1 and coverIndex is clamped to 0.
                List<Item> images = viewModel.getAdapter().getImages();
                if (cover != null && !images.contains(cover)) {
                    cover = images.isEmpty() ? null : images.get(0);
                    showCover();
                }
                coverIndex = Math.max(0, images.indexOf(cover));
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Routes drag moves through the same check so coverIndex follows the cover, e.g. a
                // cover at index 2 dragged to 0 gives coverIndex 0.
                onChanged();
            }
        });
        // 使用itemtouchhelper配置拖拽效果

        itemTouchHelper = new ItemDragHelper(dragListener);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
        binding.recyclerView.setOnTouchListener(this);
        itemTouchHelper.setDragEnabled(false);
        itemTouchHelper.setSwipeEnabled(false);
        viewModel.getAdapter().setItemTouchHelper(itemTouchHelper);

    }

    /**
     * 移动排序或者侧滑监听
     */
    public ItemTouchCallback.ItemMoveSwipeListener dragListener = new ItemTouchCallback.ItemMoveSwipeListener() {
        @Override
        public synchronized boolean onItemMove(int srcPosition, int targetPosition) {
            dragSrcPosition = srcPosition;
            dragTargetPosition = targetPosition;
            String srcMessage = "srcPosition: " + srcPosition;
            String targetMessage = "targetPosition: " + targetPosition;
            /**
             * 这里用目标位置的position和拖动过程中的position
             */
            // 更新数据源
            if (viewModel.getAdapter().getData() != null) {
                Collections.swap(viewModel.getAdapter().getData(), srcPosition, targetPosition);
                viewModel.getAdapter().notifyItemMoved(srcPosition, targetPosition);
                scrollPosition = targetPosition;
                needsTidy = true;
                return true;
            }
            return false;
        }

        @Override
        public void onItemSwiped(int position) {
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery picks, started from onGalleryPermissionResult with request code 100.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            List list = data.getParcelableArrayListExtra("list");
            // An empty selection adds nothing and leaves the publish button as it is.
            if (list.isEmpty()) {
                return;
            }
            // Adding images enables the publish button; this screen never disables it again.
            rootBinding.headerBinding.rightText.setEnabled(true);
            viewModel.addImages(list);
        }
        /*
          选择地点
         */
        else if (requestCode == 100 && resultCode == 200) {
            if (data == null) {
                return;
            }
            PoiItem bean = data.getParcelableExtra("bean");
            if (bean == null) {
                return;
            }
            selectedPoi = bean;
            if (binding.locationLayout.getVisibility() != View.VISIBLE) {
                binding.locationLayout.setVisibility(View.VISIBLE);
            }
            binding.locationName.setText(bean.getTitle());
        }
        /**
         * 选择话题
         */
        else if (requestCode == 546 && resultCode == 547) {
            if (data == null) {
                return;
            }
            TopicBean bean = data.getParcelableExtra("bean");
            if (bean == null) {
                return;
            }
            selectedTopic = bean;
            if (binding.topicLayout.getVisibility() != View.VISIBLE) {
                binding.topicLayout.setVisibility(View.VISIBLE);
            }
            binding.topicName.setText(bean.getTopic());
        }
        /*
          选择封面
         */
        else if (requestCode == 273 && resultCode == 274) {
            if (data == null) {
                return;
            }
            // A missing position defaults to 0; the index is used directly into the current image
            // list.
            coverIndex = data.getIntExtra("cover_position", 0);
            cover = viewModel.getAdapter().getImages().get(coverIndex);
            showCover();
        }
    }

    /**
     * 显示封面图片，没有封面时显示添加封面
     */
    public final void showCover() {
        binding.selectCoverView.setText(cover == null ? "+ 添加封面" : "");
        // The cover image file becomes the button background; Drawable.createFromPath returns null
        // when the file cannot be decoded, leaving no background.
        binding.selectCoverView.setBackground(cover == null ? null : Drawable.createFromPath(cover.getPicturePath()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 选择图片
            case R.id.tv_select_gallery:
                // 跳转到相册
                // 权限处理
                if (viewModel.getRemainingImageCount() <= 0) {
                    ToastDialog toast = ToastDialog.create();
                    toast.setMessage("最多只能选择20张图片！");
                    toast.show();
                    return;
                }
                // Permission answers arrive asynchronously as a LiveData value tied to this
                // activity's lifecycle.
                PermissionUtils.requestStoragePermission(this).observe(this, (t) -> {
                    onGalleryPermissionResult((boolean) t);
                });
                break;
            // 选择地址
            case R.id.tv_select_location:
                PermissionUtils.requestLocationPermission(this).observe(this, (t) -> {
                    onLocationPermissionResult((boolean) t);
                });
                break;
            // 选择车总
            case R.id.tv_select_car:
                // No result branch handles this pick; the chosen car comes back through onEvent.
                SelectCarBrandActivity.launch(this, 2);
                break;
            case R.id.tv_add_topic:
                // 选择话题
                TopicListActivity.start(this);
                break;
            // 删除车总
            case R.id.iv_cancel_car_owner:
                // Clearing a selection hides its row; release then receives null for it.
                selectedCar = null;
                binding.carLayout.setVisibility(View.GONE);
                break;
            // 删除地点
            case R.id.iv_cancel_location:
                selectedPoi = null;
                binding.locationLayout.setVisibility(View.GONE);
                break;
            // 删除话题
            case R.id.iv_cancel_topic:
                selectedTopic = null;
                binding.topicLayout.setVisibility(View.GONE);
                break;
            case R.id.top_select_cover:
                // 选择封面
                SelectCoverActivity.start(this, viewModel.getAdapter().getImages(), coverIndex);
                break;
            // 提交发布
            case R.id.right_text:
                // Each tap starts a new release and observer; the dialog stays up until
                // handlePublishResult runs.
                loadingDialog.show();
                viewModel.release(selectedCar, selectedPoi, selectedTopic, coverIndex).observe(this, (t) -> {
                    handlePublishResult(t);
                });
                break;
            default:
                break;
        }
    }


    /**
     * 处理相册权限结果
     */
    public final void onGalleryPermissionResult(boolean granted) {
        if (!granted) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage("请先授予权限以用于获取相册图片!");
            toast.show();
            return;
        }
        // The picker is limited to the remaining image count; its result returns under request
        // code 100.
        Intent intent = NewGalleryActivity.createIntent(this, viewModel.getRemainingImageCount(), null, 7, "选择");
        startActivityForResult(intent, 100);
    }

    /**
     * 处理定位权限结果
     */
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
     * 处理发布文章结果
     */
    public final void handlePublishResult(ApiResult result) {
        // Dismissed first so failure and success both close the dialog; on failure the result's
        // message is shown and the screen stays open.
        loadingDialog.dismiss();
        if (!result.isSuccess()) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(result.getMessage());
            toast.show();
            return;
        }
        // 成功则关闭activity
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no further events reach this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // 类型4：选车结果
        if (event.type == 4) {
            // 选中的车总
            selectedCar = (CarListBean) event.data;
            // Assumes a type-4 event always carries a CarListBean.
            Logger.log("选择的车为 ： " + selectedCar.getGoodName());
            // Brand and model are trimmed and joined by one space, e.g. " X " and "Y " give "X Y".
            binding.carName.setText(MessageFormat.format("{0} {1}", selectedCar.getBrandName().trim(), selectedCar.getGoodName().trim()));
            binding.carLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 拖动松手后重整内容
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only the finger lift triggers the tidy pass and a 700 ms delayed adapter refresh.
        // Returning false lets the event continue to the RecyclerView and the drag helper.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Logger.log("抬起");
            // 拖动结束后重整内容
            tidyContent();
            viewModel.getAdapter().delayRefresh(700, null);
        }
        return false;
    }

    /**
     * 防止中间有空格，以及开头结尾有空格
     * （插入数据的时候保证图片不相邻，相邻文本一者为空时移除）
     */
    public final void tidyContent() {
        // Runs only after onItemMove has changed the order.
        if (!needsTidy) {
            return;
        }
        List<ReleasedArticleBean> data = viewModel.getAdapter().getData();
        // Example: [IMG, IMG, TEXT "a"] with scrollPosition 1 gets a text at 0, giving [T, IMG,
        // IMG, T "a"] and scrollPosition 2, then a text between the images, giving [T, IMG, T,
        // IMG, T "a"] and scrollPosition 3.
        try {
            // 确保第一个和最后一个都是文本内容
            if (data.get(0).getType() == ReleasedArticleBean.TYPE_IMAGE) {
                data.add(0, new ReleasedArticleBean(ReleasedArticleBean.TYPE_TEXT));
                scrollPosition = scrollPosition + 1;
            }
            if (data.get(data.size() - 1).getType() == ReleasedArticleBean.TYPE_IMAGE) {
                data.add(new ReleasedArticleBean(ReleasedArticleBean.TYPE_TEXT));
            }
            // 确保相邻不是图片
            for (int i = 0; i < data.size(); i++) {
                // A text block is inserted before an image whose predecessor is also an image, and
                // scrollPosition shifts when the insert is at or before it.
                if (i > 0 && data.get(i).getType() == ReleasedArticleBean.TYPE_IMAGE && data.get(i).getType() == data.get(i - 1).getType()) {
                    data.add(i, new ReleasedArticleBean(ReleasedArticleBean.TYPE_TEXT));
                    if (scrollPosition >= i) {
                        scrollPosition = scrollPosition + 1;
                    }
                    // Together with the loop increment this steps past the inserted text and the
                    // image after it.
                    i = i + 1;
                }
            }
            for (int i = 0; i < data.size(); i++) {
                // Of two adjacent text blocks the empty one is removed: [T "", T "b"] loses index
                // 0, and [T "b", T ""] loses index 1.
                if (data.get(i).getType() == ReleasedArticleBean.TYPE_TEXT && i > 0 && data.get(i).getType() == data.get(i - 1).getType()) {
                    if (TextUtils.isEmpty(data.get(i).getText())) {
                        data.remove(i);
                        if (scrollPosition >= i) {
                            scrollPosition = scrollPosition - 1;
                        }
                        // Stepping back makes the loop re-examine the entry that slid into the
                        // removed slot.
                        i = i - 1;
                    }
                    // 当前有值而上一个为空时，移除上一个
                    else if (TextUtils.isEmpty(data.get(i - 1).getText())) {
                        data.remove(i - 1);
                        if (scrollPosition >= i - 1) {
                            scrollPosition = scrollPosition - 1;
                        }
                        i = i - 1;
                    }
                }
            }
        } catch (IndexOutOfBoundsException e) {
            // An empty list makes data.get(0) throw; the exception is only printed, and the
            // finally block still runs.
            e.printStackTrace();
        } finally {
            // A full refresh is used because the inserts and removals above were not notified one
            // by one.
            viewModel.getAdapter().notifyDataSetChanged();
            binding.recyclerView.smoothScrollToPosition(scrollPosition);
            // Scrolls to the position adjusted by the inserts and removals, then clears the flag
            // so the next touch-up skips this pass.
            needsTidy = false;
        }
    }

}
