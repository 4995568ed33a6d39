/*
 * Runs the screen that publishes a car review ("口碑") for the CarDetailBean passed in the launching
 * intent under "bean". initView registers with EventBus, builds the loading and car-change
 * dialogs, fills the views from carDetail and then wires the listeners, and onDestroy unregisters.
 * Images chosen in the gallery come back through onActivityResult into the view model's adapter,
 * which also receives cover changes. The star bars report to listeners held by the view model.
 * Tapping the header's right text sends the trimmed content and carDetail to viewModel.release,
 * and the LiveData result either shows the error message or closes the screen.
 */
package com.pritario.talmenex.view.released.public_praise;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.gallery.aa.Item;
import com.pritario.talmenex.gallery.picker.NewGalleryActivity;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.CarDetailBean;
import com.pritario.talmenex.utils.PermissionUtils;
import com.pritario.talmenex.view.SelectCoverActivity;
import com.pritario.talmenex.view.picture.PictureDetailActivity;
import com.pritario.talmenex.view.released.SelectCarBrandActivity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityReleasePublicPraiseBinding;
import unnamed.ApiResult;
import unnamed.CommonUtils;
import unnamed.ConfirmDialog;
import unnamed.DensityUtil;
import unnamed.EventMessage;
import unnamed.LoadingDialog;
import unnamed.PublicPraiseViewModel;
import unnamed.ToastDialog;

public class ReleasePublicPraiseActivity extends BaseActivity<PublicPraiseViewModel, ActivityReleasePublicPraiseBinding> implements View.OnClickListener {
    /**
     * Read from the intent in initView and dereferenced by initViews, so launch must supply a
     * bean; it is also sent with every release.
     */
    public CarDetailBean carDetail;
    public ConfirmDialog carChangeDialog;
    /**
     * Index of the chosen cover among the picked images, starting at 0; it is handed back to the
     * cover editor so the editor opens on the current choice.
     */
    public int coverPosition;
    public LoadingDialog loadingDialog;

    public static void launch(Activity activity, CarDetailBean bean) {
        Intent intent = new Intent(activity, ReleasePublicPraiseActivity.class);
        // The "bean" key must match the one initView reads back with getParcelableExtra.
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 2131492945;
    }

    @Override
    public void initView() {
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        carDetail = getIntent().getParcelableExtra("bean");
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("发布中...");
        // The dialog cannot be cancelled by the user, so it stays up until onReleaseResult
        // dismisses it.
        loadingDialog.setCancelable(false);
        // The dialogs are built before bindListeners runs, so that the change_car click always
        // finds carChangeDialog ready.
        initCarChangeDialog();
        initViews();
        bindListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one onGalleryPermissionResult uses to open the gallery.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            List<Item> list = data.getParcelableArrayListExtra("list");
            // An empty selection disables the publish text and leaves the adapter's images as they
            // were.
            if (list.isEmpty()) {
                rootBinding.headerBinding.rightText.setEnabled(false);
                return;
            }
            rootBinding.headerBinding.rightText.setEnabled(true);
            viewModel.setImages(list);
        } else if (requestCode == 273 && resultCode == 274) {
            if (data == null) {
                return;
            }
            coverPosition = data.getIntExtra("cover_position", 0);
            // Slot 0 is overwritten with the entry one past the chosen index. For example,
            // coverPosition 2 copies entry 3 into slot 0, and only that slot is then redrawn.
            viewModel.getAdapter().getData().set(0, viewModel.getAdapter().getData().get(coverPosition + 1));
            viewModel.getAdapter().notifyItemChanged(0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.change_car) {
            // Changing the car goes through a confirmation, because the dialog warns that the page
            // content will be cleared; the brand selector opens only on confirm.
            carChangeDialog.show(getSupportFragmentManager(), "change_car");
        } else if (id == R.id.right_text) {
            // The dialog is shown before the request starts and is dismissed in onReleaseResult,
            // whatever the outcome.
            loadingDialog.show();
            viewModel.release(getTrimmedText(binding.content), carDetail)
                    .observe(this, result -> onReleaseResult(result));
        }
    }

    /**
     * On failure the server message is shown and the form is kept for another try; on success the
     * screen closes through onBackPressed.
     */
    public final void onReleaseResult(ApiResult result) {
        loadingDialog.dismiss();
        if (!result.isSuccess()) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(result.getMessage());
            toast.show();
            return;
        }
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        switch (event.code) {
            default:
                break;
        }
    }

    public final void initCarChangeDialog() {
        // The null check keeps a single dialog instance even if this is called more than once.
        if (carChangeDialog == null) {
            carChangeDialog = new ConfirmDialog();
            carChangeDialog.setMessage("更换车型后，当前页面内容将被清空，确认更换车型?");
            carChangeDialog.setConfirmColor(Color.parseColor("#b63430"));
            carChangeDialog.setOnClickListener(() -> {
                openCarBrandSelector();
            });
        }
    }

    public final void bindListeners() {
        // The add-image tile goes through the storage permission check before the gallery opens.
        viewModel.getAdapter().setOnAddImageClickListener(() -> {
            requestGalleryPermission();
        });
        viewModel.getAdapter().setOnItemImageClickListener((pack, position) -> {
            openPictureDetail(pack, position);
        });
        viewModel.getAdapter().setOnEditCoverListener(() -> {
            openCoverEditor();
        });
        // Each star bar reports to its own view-model listener, so the ratings are kept in the
        // view model and not in this activity.
        binding.firstStar.setOnStarChangeListener(viewModel.firstStarListener);
        binding.secondStar.setOnStarChangeListener(viewModel.secondStarListener);
        binding.thirdStar.setOnStarChangeListener(viewModel.thirdStarListener);
        binding.fourthStar.setOnStarChangeListener(viewModel.fourthStarListener);
        binding.fifthStar.setOnStarChangeListener(viewModel.fifthStarListener);
        binding.changeCar.setOnClickListener(this);
    }

    private void openPictureDetail(ArrayList pack, int position) {
        PictureDetailActivity.start(this, 2, pack, position, true);
    }

    private void openCoverEditor() {
        SelectCoverActivity.start(this, viewModel.getAdapter().getSelectedItems(), coverPosition);
    }

    private void requestGalleryPermission() {
        // The permission result arrives asynchronously through LiveData that is bound to this
        // activity's lifecycle.
        PermissionUtils.requestStoragePermission(this).observe(this, granted -> onGalleryPermissionResult((boolean) granted));
    }

    public final void onGalleryPermissionResult(boolean granted) {
        if (!granted) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage("请先授予权限以用于获取相册图片!");
            toast.show();
            return;
        }
        // The checks run in order: first the permission, then the size limit, then the gallery.
        // With 9 entries in the adapter's data the gallery opens; with 10 entries a toast is shown
        // instead.
        if (!(viewModel.getAdapter().getData().size() < 10)) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage("最多只能选9张图片哦!");
            toast.show();
            return;
        }
        // The current selection is passed along, and the result returns under request code 100 to
        // onActivityResult.
        Intent intent = NewGalleryActivity.createIntent(this, 9, (ArrayList<Item>) viewModel.getAdapter().getSelectedItems(), 5, "选择");
        startActivityForResult(intent, 100);
    }

    public final void initViews() {
        setTitle("发布口碑");
        // The header icon is swapped for a "发布" text button, whose clicks reach onClick through
        // its right_text id.
        rootBinding.headerBinding.rightIcon.setVisibility(View.GONE);
        rootBinding.headerBinding.rightText.setVisibility(View.VISIBLE);
        rootBinding.headerBinding.rightText.setText("发布");
        rootBinding.headerBinding.rightText.setOnClickListener(this);
        CommonUtils.setViewShadow(binding.changeCar, DensityUtil.dip2px(5.0f), Color.parseColor("#32543E3E"), DensityUtil.dip2px(5.0f), 0, 0);
        // Nested scrolling is turned off so this horizontal strip does not join a parent's nested
        // scrolling.
        binding.imageList.setNestedScrollingEnabled(false);
        binding.imageList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.imageList.setAdapter(viewModel.getAdapter());
        // Shows the brand name and the model name, separated by a single space.
        binding.brandName.setText(MessageFormat.format("{0} {1}", carDetail.getBrandName(), carDetail.getGoodName()));
        binding.carName.setText(carDetail.getGoodsCarName());
        GlideManager.getInstance().loadThumbSuffixImage(carDetail.getGoodLogo(), binding.carLogo);
    }

    private void openCarBrandSelector() {
        SelectCarBrandActivity.launch(this, 3);
    }

}
