/*
 * Shows a four-column grid of local media with a folder picker panel, and returns the chosen items
 * to the caller as an activity result. onCreate starts the MediaLoader, whose cursor goes to the
 * view model, and initView reads the launch extras and wires both lists to adapters held by the
 * view model. With max_length 1 a tap on one item returns its path at once; otherwise the done
 * button returns the view model's selected list. The folder panel, the mask and the arrow icon are
 * shown and hidden together, and back or a mask tap closes the panel before the activity.
 */
package com.pritario.talmenex.view.gallery;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.gallery.LocalMedia;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityGalleryBinding;
import unnamed.GalleryViewModel;
import unnamed.GridSpacingItemDecoration;
import unnamed.LoadingDialog;
import unnamed.MediaLoader;
import unnamed.MediaSelectAdapter;
import unnamed.OnGalleryActionListener;
import unnamed.ItemClickListener;
import unnamed.DensityUtil;
import unnamed.StatusBarUtils;

public class GalleryActivity extends BaseActivity<GalleryViewModel, ActivityGalleryBinding> implements View.OnClickListener, OnGalleryActionListener, MediaSelectAdapter.OnUpdateSelectNumberListener {
    /**
     * Created with the activity; onCreate initialises it, restores its saved state and starts
     * loading.
     */
    public final MediaLoader mediaLoader = new MediaLoader();
    /**
     * Read from the max_length extra, default 1; the value 1 switches to single-pick mode with the
     * done button hidden.
     */
    public int maxLength;
    /**
     * Label for the done button, also used as the prefix of its count text.
     */
    public String rightText;
    /**
     * Preselected items from the list extra, which may be null; the view model is given the same
     * list.
     */
    public ArrayList<LocalMedia> selectedMedia;
    public LoadingDialog loadingDialog;

    /**
     * Single-pick exit: the result is set before onBackPressed so it is already in place when the
     * activity finishes.
     */
    private void finishWithPath(LocalMedia media) {
        Intent intent = new Intent();
        intent.putExtra("path", media.getPath());
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    private void finishWithResult(Intent data) {
        setResult(RESULT_OK, data);
        onBackPressed();
    }

    /**
     * Runs on the worker thread started from the done button, then switches to the UI thread to
     * set the result and leave.
     */
    private void sendSelectedList() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("list", (ArrayList<LocalMedia>) viewModel.getSelectedList());
        runOnUiThread(() -> finishWithResult(intent));
    }

    @Override
    public void updateSelectNumber(int selectedImageTotal) {
        // Single-pick mode hides the done button, so there is no count to show.
        if (maxLength == 1) {
            return;
        }
        if (selectedImageTotal == 0) {
            binding.doneButton.setEnabled(false);
            binding.doneButton.setText(rightText);
        } else {
            binding.doneButton.setEnabled(true);
            // rightText becomes part of the MessageFormat pattern, so quotes or braces in it are
            // read as pattern syntax. With "Done", 3 and a maxLength of 9, the text is "Done(3/9)".
            binding.doneButton.setText(MessageFormat.format(rightText + "(" + "{0}/{1}" + ")", selectedImageTotal, maxLength));
        }
    }

    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(this);
        // The extras must be read before initGridList, which uses maxLength, rightText and
        // selectedMedia for the button text and the first count.
        maxLength = getIntent().getIntExtra("max_length", 1);
        boolean showVideo = getIntent().getBooleanExtra("hasVideo", false);
        boolean showGif = getIntent().getBooleanExtra("hasGif", false);
        selectedMedia = getIntent().getParcelableArrayListExtra("list");
        rightText = getIntent().getStringExtra("right_text");
        viewModel.setSelectedList(selectedMedia);
        // Layout setup comes before the observer so that handleLoadResult finds the folder views
        // ready.
        adjustStatusBarPadding();
        initGridList();
        initPreviewList();
        viewModel.getLoadResult().observe(this, this::handleLoadResult);
    }

    public final void initPreviewList() {
        binding.folderList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                // Each folder row fills the list width and wraps its height.
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            // Limits the folder list to 70% of the screen height
            @Override
            public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
                // The caller's height spec is replaced; on a 2000 px tall screen the list may be
                // at most 1400 px tall.
                hSpec = View.MeasureSpec.makeMeasureSpec((int) (DensityUtil.getScreenHeight() * 0.7), View.MeasureSpec.AT_MOST);
                super.setMeasuredDimension(childrenBounds, wSpec, hSpec);
            }
        });
        binding.folderList.setAdapter(viewModel.getFolderAdapter());
        binding.folderSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same selector opens the panel when it is hidden and closes it when it is
                // shown.
                if (binding.folderPanel.getVisibility() != View.VISIBLE) {
                    showBottomPanel();
                } else {
                    hideBottomPanel();
                }
            }
        });
        binding.maskView.setOnClickListener(this);
    }

    public final void adjustStatusBarPadding() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.titleBar.getLayoutParams();
        // The bar grows by the status bar height and the same amount is used as top padding, so
        // its content sits below the status bar; a 48 px bar with a 24 px status bar becomes 72 px
        // tall with 24 px top padding.
        layoutParams.height += statusBarHeight;
        binding.titleBar.setLayoutParams(layoutParams);
        binding.titleBar.setPadding(0, statusBarHeight, 0, 0);
    }

    @SuppressLint("SetTextI18n")
    public final void initGridList() {
        binding.doneButton.setText(rightText);
        viewModel.getMediaAdapter().setMaxSelectNum(maxLength);
        if (maxLength == 1) {
            binding.doneButton.setVisibility(View.GONE);
        } else {
            binding.doneButton.setVisibility(View.VISIBLE);
        }
        // Shows the starting count from the preselected items; a null list counts as zero, which
        // disables the button.
        updateSelectNumber(selectedMedia == null ? 0 : selectedMedia.size());

        // Four columns with 2 dp spacing; the preload listener is this activity.
        binding.mediaList.setLayoutManager(new GridLayoutManager(this, 4));
        binding.mediaList.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dp2px(2f), false));
        binding.mediaList.setHasFixedSize(true);
        binding.mediaList.setAdapter(viewModel.getMediaAdapter());
        binding.mediaList.setEnabledLoadMore(true);
        binding.mediaList.setOnRecyclerViewPreloadListener(this);
        binding.doneButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        viewModel.getMediaAdapter().setOnUpdateSelectNumberListener(this);
        viewModel.getMediaAdapter().setOnItemClickListener(new ItemClickListener<LocalMedia>() {
            @Override
            public void onItemClick(LocalMedia item, int layoutPosition) {

            }
        });
        // In single-pick mode the adapter reports one item and the activity returns only its path.
        viewModel.getMediaAdapter().setOnSinglePictureListener(media -> finishWithPath(media));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gallery;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with result code 200 is handled; the returned select_list replaces the
        // adapter's selection and refreshes the count.
        if (requestCode == 100) {
            if (resultCode == 200) {
                if (data == null) {
                    return;
                }
                List<LocalMedia> selectList = data.getParcelableArrayListExtra("select_list");
                // The count is updated before the null check, so a missing list resets the button
                // to its disabled label.
                updateSelectNumber(selectList == null ? 0 : selectList.size());
                if (selectList == null) {
                    return;
                }
                viewModel.getMediaAdapter().setSelectedList(selectList);
                viewModel.getMediaAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open folder panel absorbs the back action; only a second back leaves the activity.
        if (binding.folderPanel.getVisibility() == View.VISIBLE) {
            hideBottomPanel();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Sum of all arrow rotations in degrees; each show or hide adds 180, so 0, 180, 360 alternate
     * the arrow between pointing one way and the other.
     */
    public int rotationAngle;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == binding.backButton.getId()) {
            // back button
            onBackPressed();
        } else if (id == binding.doneButton.getId()) {
            // done button
            loadingDialog.show();
            new Thread(() -> {
                sendSelectedList();
            }).start();
        } else if (id == binding.maskView.getId()) {
            hideBottomPanel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediaLoader.init(this, new MediaLoader.MediaLoaderCallback() {
            @Override
            public void onReset() {
            }

            @Override
            public void onLoad(Cursor data) {
                // Each loaded cursor is passed to the view model; the outcome reaches
                // handleLoadResult through the observed load result.
                viewModel.onMediaLoaded(data);
            }
        });
        mediaLoader.restoreInstanceState(savedInstanceState);
        mediaLoader.load();
    }

    @Override
    public void onDestroy() {
        // Closes the dialog so it is not left attached to a destroyed window.
        loadingDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onPreload() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewModel.getMediaAdapter() != null) {
            if (viewModel.getMediaAdapter().getSelectedImages() != null) {
                viewModel.getMediaAdapter().getSelectedImages();
            }
        }
    }

    public final void handleLoadResult(boolean isSuccess) {
        // The dialog is closed on failure too; the folder selector only appears, with the current
        // folder's name, after a successful load.
        loadingDialog.dismiss();
        if (isSuccess) {
            binding.folderSelector.setVisibility(View.VISIBLE);
            binding.folderName.setText(viewModel.getCurrentFolder().getName());
        }
    }

    public final void hideBottomPanel() {
        // The arrow turns by the same 180 degrees on hide and show, keeping rotationAngle in step
        // with the panel state.
        binding.arrowIcon.animate().rotation(rotationAngle += 180);
        binding.folderContent.setVisibility(View.GONE);
        binding.folderContent.setAnimation(android.view.animation.AnimationUtils.loadAnimation(this, R.anim.folder_in));
        binding.maskView.setVisibility(View.GONE);
        binding.maskView.setAnimation(android.view.animation.AnimationUtils.loadAnimation(this, R.anim.panel_in));
        // The panel, mask and content are all set GONE together with their animations, so
        // isVisible checks on folderPanel stay accurate.
        binding.folderPanel.setVisibility(View.GONE);
        binding.folderPanel.setAnimation(android.view.animation.AnimationUtils.loadAnimation(this, R.anim.panel_in));
    }

    public final void showBottomPanel() {
        binding.arrowIcon.animate().rotation(rotationAngle += 180);
        // The panel is made visible first so that the mask and the folder list appear inside it.
        binding.folderPanel.setVisibility(View.VISIBLE);
        binding.maskView.setVisibility(View.VISIBLE);
        binding.maskView.setAnimation(android.view.animation.AnimationUtils.loadAnimation(this, R.anim.panel_out));
        binding.folderContent.setVisibility(View.VISIBLE);
        binding.folderContent.setAnimation(android.view.animation.AnimationUtils.loadAnimation(this, R.anim.folder_out));
    }
}
