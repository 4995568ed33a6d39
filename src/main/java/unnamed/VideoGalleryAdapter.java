/*
 * Cursor-backed RecyclerView adapter for choosing one video from the gallery. selectedPosition,
 * starting at 0, marks the chosen row, and getItem reads that row by moving the shared cursor.
 * Each holder binds a thumbnail, a formatted duration and a mask: a bordered mask for the selected
 * row, a dark translucent one for videos of five minutes or more, and none otherwise. A thumbnail
 * click ignores the current row and rejects long videos with a toast. Otherwise it moves the
 * selection, redraws the previous row and notifies the registered listener.
 */
package unnamed;

import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.pritario.talmenex.R;
import com.pritario.talmenex.gallery.aa.Item;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.utils.DateUtils;

/**
 * 视频选择的adapter
 *
 */
public class VideoGalleryAdapter extends BaseRecyclerAdapter3<VideoGalleryAdapter.GalleryViewHolder> {
    private int selectedPosition = 0;
    private OnItemClickListener onItemClickListener;

    public Item getItem() {
        // Moves the shared cursor, so its position changes as a side effect of this call.
        getCursor().moveToPosition(selectedPosition);
        return Item.fromCursor(getCursor());
    }

    @Override
    public void onBindViewHolder(VideoGalleryAdapter.GalleryViewHolder holder, Cursor cursor, int position) {
        holder.bind(cursor, position);
    }

    @Override
    public VideoGalleryAdapter.GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GalleryViewHolder(parent);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class GalleryViewHolder extends BaseViewHolder<Cursor, ItemAlbumBinding> {
        public GalleryViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_album);
        }


        private void handleClick(int position, Item item, View view){
            // Clicking the already selected row does nothing, and the listener is not called.
            if (selectedPosition == position) {
                return;
            }

            // 大于5分钟视频 toast
            if(item.duration >= 300_000){
                ToastDialog toast = ToastDialog.create();
                toast.setMessage("暂时无法上传5分钟以上视频");
                toast.show();
                return;
            }

            int prevPosition = selectedPosition;
            selectedPosition = position;
            // Only the previously selected row is rebound; the clicked row's mask is set directly
            // on the next line rather than through a notify.
            notifyItemChanged(prevPosition, "no");
            binding.maskView.setBackgroundResource(R.drawable.lucency_bg_border_background);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, position);
            }
        }

        @Override
        public void bind(Cursor item, int position) {
            bindItem(item, position, true);
        }

        public void bindItem(Cursor item, int position, boolean isLoadImage) {
            Item videoItem = Item.fromCursor(item);
            // The selection check comes first, so a selected row shows the border even when its
            // duration is five minutes or more.
            if (selectedPosition == position) {
                binding.maskView.setBackgroundResource(R.drawable.lucency_bg_border_background);
            } else if(videoItem.duration >= 300_000){
                binding.maskView.setBackgroundColor(Color.parseColor("#99000000"));
            } else {
                binding.maskView.setBackground(null);
            }

            // Hides the views of the shared item_album layout that do not apply here and shows
            // only the duration label with a play icon.
            binding.checkView.setVisibility(View.GONE);
            binding.checkArea.setVisibility(View.GONE);
            binding.gifTag.setVisibility(View.GONE);
            binding.longImageTag.setVisibility(View.GONE);
            binding.durationText.setVisibility(View.VISIBLE);
            binding.durationText.setText(DateUtils.formatDurationTime(videoItem.duration));
            binding.durationText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.lucency_ic_video_play, 0, 0, 0);
            // The click lambda captures the position and item from this bind, so it acts on the
            // row as it was last bound.
            binding.imageView.setOnClickListener(v -> handleClick(position, videoItem, v));
            // Passing false refreshes the mask and labels without reloading the thumbnail; bind
            // always passes true.
            if (isLoadImage) {
                GlideManager.getInstance().loadImageCropped(videoItem.getPicturePath(), binding.imageView);
            }

        }
    }

    public interface OnItemClickListener {
        void onItemClick(Item item, int position);
    }
}
