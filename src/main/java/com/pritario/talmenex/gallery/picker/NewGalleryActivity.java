/*
 * Runs the gallery picker. It reads the limit, pick type, button text and any prior selection from
 * the intent. It then loads the picture folders on a background thread and shows the first folder,
 * all pictures, in an AlbumPhotoFragment. The selection lives in a SelectionManager that other
 * parts reach through getSelectedItems, and it is saved with the instance state. Results leave
 * through selectItem, openPreview or finishWithSelection. The preview screen answers either
 * through request 23 in onActivityResult or through an EventBus message of type 37 that replaces
 * the selection.
 */
package com.pritario.talmenex.gallery.picker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.R;
import com.pritario.talmenex.gallery.FolderRowAdapter;
import com.pritario.talmenex.gallery.aa.Item;
import com.pritario.talmenex.gallery.model.Album;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.view.gallery.BigGalleryActivity;
import com.pritario.talmenex.view.released.dynamic.ReleaseDynamicActivity;
import com.pritario.talmenex.view.released.dynamic.ReleaseDynamicTypeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityStackManager;
import unnamed.AlbumPhotoFragment;
import unnamed.EventMessage;
import unnamed.GalleryAdapter;
import unnamed.SelectionManager;
import unnamed.SettingsManager;

/**
 * 相册选择。
 * 单选（createIntent(activity, pickType)）：返回 "path"（pickType 16 返回 "url" 的 Uri）。
 * 多选：返回 "list"；displayMode 6 时进入发布动态类型页。结果均为 RESULT_OK。
 */
public class NewGalleryActivity extends AppCompatActivity implements View.OnClickListener,
        AlbumPhotoFragment.SelectionProvider, GalleryAdapter.UpdateListener, GalleryAdapter.PictureClickListener {

    /**
     * 大图页已选列表的拖拽回调
     */
    public interface SelectChangedListener {
        void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState);

        void onDragReleased(RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive);
    }

    /**
     * Constructed along with the activity, before onCreate. The restore call in onCreate fills it
     * from the intent or from the saved state.
     */
    public final SelectionManager selectionManager = new SelectionManager(this);
    public final List<Album> albums = new ArrayList<>();
    /**
     * A value of 1 means single pick, which hides the done button.
     */
    public int maxLength;
    /**
     * Also holds the multi-pick display mode; 6 sends the selection on to the dynamic type page.
     */
    public int pickType;
    public String rightText;
    /**
     * When true, finishWithSelection first closes any open ReleaseDynamicActivity.
     */
    public boolean closeOnFinish;
    public TextView doneButton;
    public TextView folderName;
    public View maskView;
    public RecyclerView folderList;
    public AlbumPhotoFragment albumFragment;

    /**
     * Both additions and removals only recount the selection shown on the button.
     */
    public GalleryAdapter.SelectUpdateListener selectUpdateListener = new GalleryAdapter.SelectUpdateListener() {
        @Override
        public void onItemRemoved(int position) {
            refreshDoneButton();
        }

        @Override
        public void onItemAdded() {
            refreshDoneButton();
        }
    };

    /**
     * 单选
     */
    public static Intent createIntent(Activity activity, int pickType) {
        Intent intent = new Intent(activity, NewGalleryActivity.class);
        // Single pick fixes the limit at 1 and stores pickType under the same "type" key that the
        // multi-pick form uses for displayMode.
        intent.putExtra("max_length", 1);
        intent.putExtra("type", pickType);
        return intent;
    }

    public static Intent createIntent(Activity activity, int maxLength, ArrayList<Item> selected, int displayMode, String rightText) {
        return createIntent(activity, maxLength, selected, displayMode, rightText, false);
    }

    /**
     * 多选；selected 为已选的图片，close 为 true 时进入发布页前关闭已打开的发布页
     */
    public static Intent createIntent(Activity activity, int maxLength, ArrayList<Item> selected, int displayMode, String rightText, boolean close) {
        Intent intent = new Intent(activity, NewGalleryActivity.class);
        intent.putExtra("max_length", maxLength);
        intent.putExtra("type", displayMode);
        intent.putExtra("right_text", rightText);
        intent.putExtra("close", close);
        // Without a prior selection the extra is left out, and the picker starts empty.
        if (selected != null) {
            intent.putParcelableArrayListExtra("list", selected);
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_picker);
        ActivityStackManager.getInstance().pushActivity(this);
        EventBus.getDefault().register(this);
        maxLength = getIntent().getIntExtra("max_length", 1);
        pickType = getIntent().getIntExtra("type", 0);
        rightText = getIntent().getStringExtra("right_text");
        closeOnFinish = getIntent().getBooleanExtra("close", false);
        SettingsManager.getInstance().maxSelectable = maxLength;
        Bundle bundle = new Bundle();
        ArrayList<Item> selected = getIntent().getParcelableArrayListExtra("list");
        if (selected != null) {
            bundle.putParcelableArrayList(SelectionManager.STATE_SELECTION, selected);
        }
        // A saved state takes precedence over the intent, so a recreated screen keeps the changes
        // made since it opened rather than the caller's original list.
        selectionManager.restore(savedInstanceState == null ? bundle : savedInstanceState);

        doneButton = findViewById(R.id.pick_btn);
        folderName = findViewById(R.id.gallery_folder_name);
        maskView = findViewById(R.id.gallery_mask);
        folderList = findViewById(R.id.gallery_folder_list);
        findViewById(R.id.gallery_back).setOnClickListener(this);
        findViewById(R.id.gallery_folder_selector).setOnClickListener(this);
        maskView.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        // 单选时点击图片即返回，不需要完成按钮
        doneButton.setVisibility(maxLength == 1 ? View.GONE : View.VISIBLE);
        folderList.setLayoutManager(new LinearLayoutManager(this));
        folderList.setAdapter(new FolderAdapter());
        // Run once here so the button shows the starting count before any selection change.
        refreshDoneButton();
        // The MediaStore query runs off the main thread, and loadAlbums hands its result back
        // through runOnUiThread.
        new Thread(this::loadAlbums).start();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        ActivityStackManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written into the same bundle that onCreate later passes to restore.
        selectionManager.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * 按 bucket 分组，第一项为全部图片
     */
    private void loadAlbums() {
        List<Album> list = new ArrayList<>();
        Map<String, Album> buckets = new LinkedHashMap<>();
        Uri allCover = null;
        int total = 0;
        // Sorted newest first by DATE_MODIFIED, so each bucket's first row, used as its cover, and
        // the overall first row, used as the all-pictures cover, are the most recently modified
        // pictures.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(cursor.getLong(0)));
                String bucketId = cursor.getString(1);
                // The LinkedHashMap keeps buckets in the order their first picture appears, so
                // folders are listed by their newest picture. Rows in buckets A, B, A give A with
                // count 2 and the first row as cover, then B with count 1.
                Album album = buckets.get(bucketId);
                if (album == null) {
                    album = new Album(bucketId, cursor.getString(2), uri, 0);
                    buckets.put(bucketId, album);
                }
                album.count++;
                if (allCover == null) {
                    allCover = uri;
                }
                total++;
            }
            cursor.close();
        }
        // The all-pictures entry goes first whether or not any picture was found; with none, its
        // cover is null and its count is 0.
        list.add(new Album(Album.ALBUM_ID_ALL, "全部图片", allCover, total));
        list.addAll(buckets.values());
        runOnUiThread(() -> onAlbumsLoaded(list));
    }

    private void onAlbumsLoaded(List<Album> list) {
        // The screen may have closed while the thread was querying.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        albums.clear();
        albums.addAll(list);
        folderList.getAdapter().notifyDataSetChanged();
        // albums cannot be empty here, because the all-pictures entry is always in the list.
        showAlbum(albums.get(0));
    }

    public final void showAlbum(Album album) {
        folderName.setText(album.getName());
        albumFragment = AlbumPhotoFragment.newInstance(album, pickType, maxLength);
        // A normal commit after onSaveInstanceState throws; this commit is dropped from the saved
        // state instead, which matters when the background load returns late.
        getSupportFragmentManager().beginTransaction().replace(R.id.gallery_container, albumFragment).commitAllowingStateLoss();
    }

    /**
     * 未选择时按钮不可点，显示 rightText；否则显示已选数量，如 "下一步(3)"
     */
    public final void refreshDoneButton() {
        int count = selectionManager.count();
        doneButton.setEnabled(count > 0);
        // With rightText "下一步" and 3 selected, the text becomes "下一步(3)".
        doneButton.setText(count == 0 ? rightText : MessageFormat.format(rightText + "({0})", count));
    }

    public final void toggleFolderList() {
        // The mask shows and hides together with the list, and a tap on the mask closes the list
        // again.
        boolean show = folderList.getVisibility() != View.VISIBLE;
        folderList.setVisibility(show ? View.VISIBLE : View.GONE);
        maskView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 单选：返回选中图片的路径
     */
    public void selectItem(Item item) {
        Intent intent = new Intent();
        intent.putExtra("path", item.getPicturePath());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 单选（pickType 16）：返回选中图片的 Uri
     */
    public void openPreview(Uri uri) {
        Intent intent = new Intent();
        intent.putExtra("url", uri);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * With pickType 6, no result is set and the picker stays open beneath the type page. Other
     * types return the list as RESULT_OK and finish.
     */
    public final void finishWithSelection(List<Item> list) {
        if (pickType == 6) {
            // 发布动态：进入类型页，本页留在栈中，发布成功后由发布页关闭
            if (closeOnFinish) {
                ActivityStackManager.getInstance().finishActivityByClass(ReleaseDynamicActivity.class);
            }
            ReleaseDynamicTypeActivity.start(this, list);
            return;
        }
        Intent intent = new Intent();
        // Copied into an ArrayList because the parcelable list extra requires one.
        intent.putParcelableArrayListExtra("list", new ArrayList<>(list));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.gallery_back) {
            onBackPressed();
        } else if (id == R.id.gallery_folder_selector || id == R.id.gallery_mask) {
            toggleFolderList();
        } else if (id == R.id.pick_btn) {
            finishWithSelection(selectionManager.asList());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 大图页点击完成返回的选择结果直接交给调用方
        if (requestCode == 23 && resultCode == RESULT_OK && data != null) {
            // The preview's intent is passed up unchanged as this picker's result.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public SelectionManager getSelectedItems() {
        return selectionManager;
    }

    @Override
    public void onUpdate() {
        refreshDoneButton();
    }

    /**
     * 打开大图预览，从点击的图片开始
     */
    @Override
    public void onPictureClick(int position, Album album, Item item) {
        Bundle bundle = new Bundle();
        // The selection travels to the preview in the same bundle form that restore reads.
        selectionManager.saveState(bundle);
        startActivityForResult(BigGalleryActivity.createIntent(this, album, item, bundle, rightText, pickType, closeOnFinish), 23);
    }

    /**
     * 大图页关闭时带回它的选择（37）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        if (event.type == 37) {
            Bundle bundle = new Bundle();
            // The event's data is treated as an ArrayList of Item. It replaces the whole selection
            // through the same restore path that onCreate uses.
            bundle.putParcelableArrayList(SelectionManager.STATE_SELECTION, (ArrayList<Item>) event.data);
            selectionManager.restore(bundle);
            refreshDoneButton();
            if (albumFragment != null) {
                // The folder currently shown is asked to refresh so it can reflect the returned
                // selection.
                albumFragment.refresh();
            }
        }
    }

    public class FolderAdapter extends FolderRowAdapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Album album = albums.get(position);
            // Tapping a row closes the list and replaces the fragment with that folder.
            ImageView cover = bindRow(holder, album.getName(), album.count, v -> {
                toggleFolderList();
                showAlbum(album);
            });
            // The all-pictures entry has no cover when no picture was found, so nothing is loaded
            // for it.
            if (album.coverUri != null) {
                GlideManager.getInstance().loadUriImage(album.coverUri, cover);
            }
        }

        @Override
        public int getItemCount() {
            return albums.size();
        }
    }
}
