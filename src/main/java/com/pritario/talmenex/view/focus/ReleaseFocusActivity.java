/*
 * Collects the fields of a focus preview post (title, content, remark, cover image, extra images,
 * location, date and time slot) and publishes them through the view model, closing on success.
 * Pickers for date and time slot are dialogs whose confirm callbacks write into this activity's
 * fields. Image and location choices come back through onActivityResult, keyed by request code.
 * When a "bean" extra is present, the form is pre-filled from it, and the publish button then does
 * nothing.
 */
package com.pritario.talmenex.view.focus;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pritario.base.BaseActivity;
import com.pritario.talmenex.R;
import com.pritario.talmenex.gallery.picker.NewGalleryActivity;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.FocusLocationBean;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.utils.DateUtils;
import com.pritario.talmenex.utils.PermissionUtils;
import com.pritario.talmenex.view.released.focus.FocusSelectLocationActivity;

import java.text.MessageFormat;
import java.util.List;

import unnamed.ActivityReleaseFocusBinding;
import unnamed.ApiResult;
import unnamed.DateSelectDialog;
import unnamed.DensityUtil;
import unnamed.GridSpacingItemDecoration;
import unnamed.LoadingDialog;
import unnamed.ReleaseFocusViewModel;
import unnamed.TimeSlotSelectDialog;
import unnamed.ToastDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 发布追焦预告页面
 */
public class ReleaseFocusActivity extends BaseActivity<ReleaseFocusViewModel, ActivityReleaseFocusBinding> implements View.OnClickListener {

    /**
     * Opens the page with no extra, so information stays null and publishing is enabled.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ReleaseFocusActivity.class));
    }

    /**
     * Edits the published focus post (read back as "bean").
     */
    public static void start(Activity activity, InformationBean information) {
        activity.startActivity(new Intent(activity, ReleaseFocusActivity.class).putExtra("bean", information));
    }

    /**
     * Non-null only when launched with the "bean" extra; it decides whether the form is pre-filled
     * and whether publish runs.
     */
    public InformationBean information;
    public FocusLocationBean location;
    public String selectedImagePath;
    /**
     * Zero means no date chosen yet; the date row then opens the picker at the current time.
     */
    public long focusDate;
    /**
     * Both bounds stay -1 until a time slot is confirmed, and they go to release unchanged if none
     * is.
     */
    public long startTime = -1L;
    public long endTime = -1L;
    public LoadingDialog loadingDialog;
    public DateSelectDialog datePicker;
    public TimeSlotSelectDialog timeSlotPicker;

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    @Override
    public int getLayoutId() {
        // The window flags are set here so they apply before the layout is inflated.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_release_focus;
    }

    @Override
    public void initView() {
        information = getIntent().getParcelableExtra("bean");

        // 发布 loading
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage("发布中...");

        // 选点时间
        datePicker = new DateSelectDialog();
        datePicker.init();
        datePicker.setSelectedTime(System.currentTimeMillis());
        // The boolean from the picker is passed on but not used by setFocusDate.
        datePicker.setOnConfirmListener((date, confirm) -> setFocusDate(date, confirm));

        // 时间段
        timeSlotPicker = new TimeSlotSelectDialog();
        timeSlotPicker.setOnConfirmListener((String start, String end, long startTime, long endTime) -> {
            setTimeRange(start, end, startTime, endTime);
        });

        initViews();
        bindListeners();

        // Pre-filling needs the bindings and listeners set up first, so it runs last.
        if (information != null) {
            fillFormData();
        }
    }

    private void setFocusDate(long date, boolean confirm) {
        // Confirmations are dropped while the picker has no tag, leaving focusDate unchanged.
        if (datePicker.getTag() == null) {
            return;
        }

        focusDate = date;
        binding.tvDate.setText(DateUtils.getFocusTime(focusDate));
    }

    private void setTimeRange(String startStr, String endStr, long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        binding.tvTime.setText(MessageFormat.format("{0}-{1}", startStr, endStr));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 257 is the cover request started by onPermissionResult. 100 is the multi-image request
        // started from the adapter's add button.
        if (requestCode == 257 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            selectedImagePath = data.getStringExtra("path");
            if (selectedImagePath == null) {
                return;
            }
            // Memory and disk caching are skipped, so a new file at a previously used path is
            // decoded fresh, not shown from cache.
            Glide.with(binding.ivCover.getContext())
                    .asBitmap()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .load(selectedImagePath)
                    .into(binding.ivCover);

        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            List data_ = data.getParcelableArrayListExtra("list");
            if (data_.isEmpty()) {
                return;
            }
            viewModel.addImages(data_);

            // The 200 ms delay lets the grid take in the new items before scrolling to the last
            // one.
            binding.recyclerView.postDelayed(this::scrollToBottom, 200L);

        } else if (requestCode == FocusSelectLocationActivity.requestCode && RESULT_OK == resultCode) {
            if (data == null) {
                return;
            }
            FocusLocationBean location = data.getParcelableExtra("bean");
            if (location == null) {
                return;
            }
            binding.tvAddress.setText(location.getAddress());
            // The stored location goes to release and back to the picker on the next address tap.
            this.location = location;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_upload:
                PermissionUtils.requestStoragePermission(this)
                        .observe(this, this::onPermissionResult);
                break;
            case R.id.btn_publish:
                // Publishing runs only for a new post. The dialog is non-cancelable and stays up
                // until onPublishResult dismisses it.
                if (information == null) {
                    loadingDialog.show();
                    viewModel.release(
                            getTrimmedText(binding.etTitle),
                            getTrimmedText(binding.etContent),
                            selectedImagePath,
                            getTrimmedText(binding.etRemark),
                            location,
                            focusDate,
                            startTime,
                            endTime
                    ).observe(this, this::onPublishResult);
                }
                break;

            case R.id.ll_date_select:
                datePicker.setTitle("追焦日期");
                // focusDate is scaled by 1000 before it reaches the picker, so 86400 becomes
                // 86,400,000; zero falls back to now.
                datePicker.setSelectedTime(focusDate == 0 ? System.currentTimeMillis() : focusDate * 1000L);
                datePicker.show(getSupportFragmentManager(), "date");
                break;

            case R.id.ll_select_time:
                timeSlotPicker.show(getSupportFragmentManager(), "time_slot");
                break;

            case R.id.ll_select_address:
                FocusSelectLocationActivity.launch(this, location);
                break;
        }
    }


    public final void fillFormData() {
        binding.etTitle.setText(information.getTitle());
        binding.etContent.setText(information.getContent());
        binding.tvAddress.setText(information.getAddress());
        // Only the date is restored into a field. The cover is shown but selectedImagePath stays
        // null, and the time slot stays at -1.
        focusDate = information.getExtra().getDate();
        binding.tvDate.setText(DateUtils.getFocusTime(focusDate));
        GlideManager.getInstance().loadThumbSuffixImage(information.getCover_image().getPath(), binding.ivCover);
    }


    public final void bindListeners() {
        binding.btnPublish.setOnClickListener(this);
        binding.ivUpload.setOnClickListener(this);
        binding.llSelectTime.setOnClickListener(this);
        binding.llDateSelect.setOnClickListener(this);
        binding.llSelectAddress.setOnClickListener(this);

        // The adapter's add button follows its own permission path, which returns on request 100
        // and not 257.
        viewModel.getAdapter().setOnAddImageClickListener(this::checkStoragePermission);
    }

    public final void initViews() {
        setTitle("发布追焦预告");

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.btnPublish.getLayoutParams();
        // The button takes 60% of the screen width, for example 648 px on a 1080 px screen.
        params.width = (int) (DensityUtil.getScreenWidth() * 0.6);
        binding.btnPublish.setLayoutParams(params);

        // Vertical scrolling is turned off so the four-column grid does not scroll by itself.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dp2px(2.0F), false));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(viewModel.getAdapter());
    }


    public final void onPublishResult(ApiResult result) {
        loadingDialog.dismiss();
        // On failure the server message is shown and the form stays filled so the user can retry.
        // On success the page closes.
        if (!result.isSuccess()) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(result.getMessage());
            toast.show();
            return;
        }
        onBackPressed();
    }

    private void checkStoragePermission() {
        PermissionUtils.requestStoragePermission(this)
                .observe(this, isGranted -> {
                    // A denial reuses onPermissionResult(false) so both paths show the same
                    // prompt.
                    if (!isGranted) {
                        onPermissionResult(false);
                        return;
                    }
                    startActivityForResult(NewGalleryActivity.createIntent(this, 9), 100);
                });
    }

    public final void onPermissionResult(boolean isGranted) {
        if (!isGranted) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage("请先授予权限以用于获取相册图片!");
            toast.show();
            return;
        }
        // This path is for the cover image and returns on request 257.
        startActivityForResult(NewGalleryActivity.createIntent(this, 9), 257);
    }

    private void scrollToBottom() {
        // Callers run this only after at least one image was added, so the position is never below
        // zero.
        binding.recyclerView.scrollToPosition(viewModel.getAdapter().getItemCount() - 1);
    }
}
