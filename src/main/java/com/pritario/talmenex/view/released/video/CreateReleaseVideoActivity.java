/*
 * Shows a four-column grid of album videos from which the user picks one to publish. An
 * AlbumMediaLoader is created in initView and is attached and started in onCreate. It delivers a
 * Cursor through onCursorLoaded, and the view model's repository swaps that Cursor in; the
 * repository also serves as the grid's adapter. Tapping next passes the repository's current item
 * to ReleaseVideoActivity, and the back control finishes the screen.
 */
package com.pritario.talmenex.view.released.video;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;

import unnamed.ActivityCreateReleaseVideoBinding;
import unnamed.AlbumMediaLoader;
import unnamed.AppViewModel;
import unnamed.DensityUtil;
import unnamed.GridSpacingItemDecoration;
import unnamed.StatusBarUtils;

public class CreateReleaseVideoActivity extends BaseActivity<AppViewModel, ActivityCreateReleaseVideoBinding> implements View.OnClickListener, AlbumMediaLoader.AlbumLoadCallback {
    /**
     * Assigned only in initView, and used in onCreate to attach this activity as its callback and
     * start loading.
     */
    public AlbumMediaLoader mediaHelper;

    @Override
    public int getLayoutId() {
        return 2131492916;
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public boolean isStatusBarDarkMode() {
        return false;
    }

    /**
     * An empty result is ignored, so the grid keeps whatever the repository already holds.
     */
    @Override
    public void onEmpty() {

    }

    @Override
    public void onCursorLoaded(Cursor cursor) {
        // The repository is both the data source and the grid adapter, so swapping the cursor here
        // is what fills the grid.
        viewModel.getRepository().swapCursor(cursor);
    }

    @Override
    public void initView() {
        mediaHelper = new AlbumMediaLoader(true);
        initPreviewHeight();
        initGrid();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_icon) {
            onBackPressed();
        } else if (id == R.id.next) {
            ReleaseVideoActivity.launch(this, viewModel.getRepository().getItem());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because mediaHelper is set only in initView, this line needs initView to have run by
        // this point.
        mediaHelper.attach(this, this);
        mediaHelper.initLoader();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void initPreviewHeight() {
        // The spacer view is given exactly the status-bar height, because the toolbar is hidden
        // and the status bar is drawn light.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.statusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        binding.statusBar.setLayoutParams(layoutParams);
    }

    public final void initGrid() {
        // The four columns match the four spans given to the spacing decoration, with a 2 dp gap
        // between cells.
        binding.videoList.setLayoutManager(new GridLayoutManager(CreateReleaseVideoActivity.this, 4));
        binding.videoList.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dp2px(2.0f), false));
        // Declares that adapter changes never change the list's own size, so RecyclerView can skip
        // relayout of the list itself.
        binding.videoList.setHasFixedSize(true);
        binding.videoList.setAdapter(viewModel.getRepository());
        binding.back.setOnClickListener(this);
        binding.next.setOnClickListener(this);
    }

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, CreateReleaseVideoActivity.class));
    }

}
