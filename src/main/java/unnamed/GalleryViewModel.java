package unnamed;

import android.animation.ValueAnimator;
import android.app.Application;
import android.database.Cursor;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.gallery.FolderRowAdapter;
import com.pritario.talmenex.gallery.LocalMedia;
import com.pritario.talmenex.gallery.LocalMediaFolder;
import com.pritario.talmenex.manage.GlideManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The media pickers: for the big-picture page the strip of picked pictures and the bar
 * animations; for the old picker (GalleryActivity) the device's pictures by folder, the grid of
 * the current folder and the folder list.
 */
public class GalleryViewModel extends BaseViewModel {

    public PhotoGalleryAdapter selectedAdapter = new PhotoGalleryAdapter();
    public MediaSelectAdapter mediaAdapter = new MediaSelectAdapter();
    public FolderAdapter folderAdapter = new FolderAdapter();
    public List<LocalMediaFolder> folders = new ArrayList<>();
    public LocalMediaFolder currentFolder;
    /**
     * true once pictures were found and the first folder shows; false when there are none.
     */
    public MutableLiveData<Boolean> loadResult = new MutableLiveData<>();

    public GalleryViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The strip shows the selection's own list, so adds and removes there show up after a notify.
     */
    public void setSelectionManager(SelectionManager selectionManager) {
        selectedAdapter.setData(selectionManager.getSelectedItems());
    }

    public PhotoGalleryAdapter getSelectedAdapter() {
        return selectedAdapter;
    }

    /**
     * Slides a bar out of the screen by from..to pixels: the top bar moves up, the bottom bar down.
     * (0, height) hides it and (height, 0) brings it back.
     */
    public void animateBar(int from, int to, View bar, boolean top) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            bar.setTranslationY(top ? -value : value);
        });
        animator.setDuration(200);
        animator.start();
    }

    public MediaSelectAdapter getMediaAdapter() {
        return mediaAdapter;
    }

    public FolderAdapter getFolderAdapter() {
        return folderAdapter;
    }

    public MutableLiveData<Boolean> getLoadResult() {
        return loadResult;
    }

    public LocalMediaFolder getCurrentFolder() {
        return currentFolder;
    }

    public List<LocalMedia> getSelectedList() {
        return mediaAdapter.getSelectedImages();
    }

    public void setSelectedList(List<LocalMedia> selected) {
        mediaAdapter.setSelectedList(selected);
    }

    /**
     * Groups the pictures of MediaLoader's cursor by folder, "全部图片" (all of them) first, and
     * shows that first folder. The columns are MediaLoader.COLUMNS. The cursor may come again after
     * a change, so it is read from its start.
     */
    public void onMediaLoaded(Cursor data) {
        LocalMediaFolder all = new LocalMediaFolder();
        all.name = "全部图片";
        Map<String, LocalMediaFolder> buckets = new LinkedHashMap<>();
        data.moveToPosition(-1);
        while (data.moveToNext()) {
            LocalMedia media = new LocalMedia();
            media.id = data.getLong(0);
            media.path = data.getString(1);
            media.mimeType = data.getString(2);
            media.width = data.getInt(3);
            media.height = data.getInt(4);
            media.bucketName = data.getString(5);
            LocalMediaFolder folder = buckets.get(media.bucketName);
            if (folder == null) {
                folder = new LocalMediaFolder();
                folder.name = media.bucketName;
                buckets.put(media.bucketName, folder);
            }
            folder.images.add(media);
            all.images.add(media);
        }
        folders = new ArrayList<>();
        folders.add(all);
        folders.addAll(buckets.values());
        for (LocalMediaFolder folder : folders) {
            folder.totalCount = folder.images.size();
            folder.firstImagePath = folder.images.isEmpty() ? null : folder.images.get(0).getPath();
        }
        folderAdapter.notifyDataSetChanged();
        showFolder(all);
    }

    /**
     * The grid shows the folder's pictures; loadResult tells the screen to show its name.
     */
    public void showFolder(LocalMediaFolder folder) {
        currentFolder = folder;
        mediaAdapter.setData(folder.images);
        mediaAdapter.notifyDataSetChanged();
        loadResult.setValue(!folder.images.isEmpty());
    }

    /**
     * The folders with their first picture and count; a tap shows that folder.
     */
    public class FolderAdapter extends FolderRowAdapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LocalMediaFolder folder = folders.get(position);
            GlideManager.getInstance().loadImageDefault(folder.firstImagePath,
                    bindRow(holder, folder.getName(), folder.totalCount, v -> showFolder(folder)));
        }

        @Override
        public int getItemCount() {
            return folders.size();
        }
    }
}
