package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.pritario.talmenex.R;
import com.pritario.talmenex.gallery.LocalMedia;
import com.pritario.talmenex.manage.GlideManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The old picker's grid of pictures (GalleryActivity). With a limit of one, a tap hands the
 * picture back; otherwise a tap picks or drops it, up to the limit, and a picked cell shows the
 * mark and its number in the pick order.
 */
public class MediaSelectAdapter extends BaseRecyclerAdapter2<LocalMedia, MediaSelectAdapter.MediaHolder> {
    public int maxSelectNum = 1;
    public List<LocalMedia> selectedImages = new ArrayList<>();
    public OnUpdateSelectNumberListener updateSelectNumberListener;
    public ItemClickListener<LocalMedia> mediaClickListener;
    public OnSinglePictureListener singlePictureListener;

    public interface OnUpdateSelectNumberListener {
        void updateSelectNumber(int selectedImageTotal);
    }

    public interface OnSinglePictureListener {
        void onSinglePicture(LocalMedia media);
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public void setOnUpdateSelectNumberListener(OnUpdateSelectNumberListener listener) {
        this.updateSelectNumberListener = listener;
    }

    public void setOnItemClickListener(ItemClickListener<LocalMedia> listener) {
        this.mediaClickListener = listener;
    }

    public void setOnSinglePictureListener(OnSinglePictureListener listener) {
        this.singlePictureListener = listener;
    }

    /**
     * A copy is kept; null (nothing picked before) gives an empty selection.
     */
    public void setSelectedList(List<LocalMedia> selected) {
        selectedImages = selected == null ? new ArrayList<>() : new ArrayList<>(selected);
    }

    public List<LocalMedia> getSelectedImages() {
        return selectedImages;
    }

    /**
     * Pictures are matched by path: those handed back by another screen are other objects.
     */
    public int indexOfSelected(LocalMedia media) {
        for (int i = 0; i < selectedImages.size(); i++) {
            if (selectedImages.get(i).getPath().equals(media.getPath())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public MediaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaHolder(parent);
    }

    public class MediaHolder extends BaseViewHolder<LocalMedia, SquareItemBinding> {

        public MediaHolder(ViewGroup parent) {
            super(parent, R.layout.item_focus);
        }

        /**
         * A tap past the limit changes nothing.
         */
        private void onMediaClick(LocalMedia media, int position) {
            if (maxSelectNum == 1) {
                singlePictureListener.onSinglePicture(media);
                return;
            }
            int index = indexOfSelected(media);
            if (index >= 0) {
                selectedImages.remove(index);
            } else if (selectedImages.size() < maxSelectNum) {
                selectedImages.add(media);
            } else {
                return;
            }
            // Every picked cell after a dropped one moves up a number.
            notifyDataSetChanged();
            updateSelectNumberListener.updateSelectNumber(selectedImages.size());
            mediaClickListener.onItemClick(media, position);
        }

        @Override
        public void bind(LocalMedia media, int position) {
            GlideManager.getInstance().loadImageDefault(media.getPath(), binding.mediaImage);
            int index = indexOfSelected(media);
            binding.markView.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
            binding.durationText.setText(index >= 0 ? String.valueOf(index + 1) : "");
            binding.mediaLayout.setOnClickListener(v -> onMediaClick(media, position));
        }
    }
}
