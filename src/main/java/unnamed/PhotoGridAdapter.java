/*
 * Keeps the picked items in one list and shows one row per item, plus a trailing add slot until
 * ten items are held. The add slot and the photo rows share ImageViewHolder but use view types 1
 * and 2. onBindViewHolder styles the add slot itself and passes photo rows to the base adapter.
 * Taps go to three optional listeners (add, edit cover and image), and the image listener receives
 * the list from getSelectedItems with a matching index.
 */
package unnamed;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbetra.mediaplayer.R;
import com.pritario.talmenex.gallery.aa.Item;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Adapter for the selected photos, followed by an add-photo item while fewer than ten are shown.
 */
public class PhotoGridAdapter extends BaseRecyclerAdapter2<Item, PhotoGridAdapter.ImageViewHolder> {

    /**
     * Each listener may stay null. Add and image taps check for that, and the edit-cover handler
     * is only attached when one is set.
     */
    public OnAddImageClickListener addImageListener;
    public OnEditCoverListener editCoverListener;
    public OnItemImageClickListener itemImageListener;

    public PhotoGridAdapter() {
        items = new ArrayList<>();
    }

    public interface OnEditCoverListener {
        void onEditCover();
    }

    public interface OnAddImageClickListener {
        void onAddImageClick();
    }

    public interface OnItemImageClickListener {
        void onImageClick(ArrayList<? extends Parcelable> images, int position);
    }

    @Override
    public int getItemCount() {
        // For example, 4 items give 5 rows with the add slot at index 4, while 10 items give 10
        // rows and no add slot.
        if (items.size() < 10) {
            return items.size() + 1;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the add slot and type 2 a photo. Separate types keep RecyclerView from
        // recycling an add-slot holder, with its padding and background, into a photo row.
        if (isAddImagePosition(position)) {
            return 1;
        }
        return 2;
    }

    public void setOnAddImageClickListener(OnAddImageClickListener listener) {
        addImageListener = listener;
    }

    public void setOnEditCoverListener(OnEditCoverListener editCoverListener) {
        this.editCoverListener = editCoverListener;
    }

    public void setOnItemImageClickListener(OnItemImageClickListener listener) {
        this.itemImageListener = listener;
    }

    /**
     * With more than one item, returns a new list without the first item. With zero or one item,
     * it returns the adapter's own list rather than a copy.
     */
    public List<Item> getSelectedItems() {
        if (items.size() > 1) {
            List<Item> result = new ArrayList<>(items);
            result.remove(0);
            return result;
        }
        return items;
    }

    public class ImageViewHolder
        extends BaseViewHolder<Item, ImageFrameBindingBase> {

        public ImageViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_released_image);
        }

        private void onImageClicked(int position, View v) {
            if (itemImageListener != null) {
                // The position is shifted down by one whenever getSelectedItems drops the first
                // item. For example, with 3 items a tap on row 2 maps to index 1.
                itemImageListener.onImageClick((ArrayList) getSelectedItems(), items.size() > 1 ? position - 1 : position);
            }
        }

        @Override
        public void bind(Item getItemData, int position) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) binding.layoutItem.getLayoutParams();
            // The first row gets 15dp on the left and 10dp on the right, the last row 15dp on the
            // right, and every other row 10dp on the right. The edit-cover icon appears only on
            // the first row, and only when more than two items are held.
            if (position == 0) {
                params.setMargins(DensityUtil.dpToPx(15), 0, DensityUtil.dpToPx(10), 0);
                Logger.log("changed === " + items.size());

                binding.ivEditCover.setVisibility(items.size() > 2 ? View.VISIBLE : View.GONE);
            } else if (position == getItemCount() - 1) {
                params.setMargins(0, 0, DensityUtil.dpToPx(15), 0);
                binding.ivEditCover.setVisibility(View.GONE);
            } else {
                params.setMargins(0, 0, DensityUtil.dpToPx(10), 0);
                binding.ivEditCover.setVisibility(View.GONE);
            }
            binding.layoutItem.setLayoutParams(params);

            binding.ivImage.setOnClickListener(v -> onImageClicked(position, v));
            if (null != editCoverListener) {
                binding.ivEditCover.setOnClickListener(v -> onEditCoverClicked(v));
            }
            // A null entry keeps the margins and handlers but loads no image.
            Item item = items.get(position);
            if (null == item) return;
            // Glide crops the image to fill the view, shows the layout_bg color while loading, and
            // caches both the source data and the transformed result on disk.
            Glide.with(binding.ivImage)
                .load(item.getUri())
                .centerCrop()
                .placeholder(R.color.layout_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.ivImage);
        }

        private void onEditCoverClicked(View v) {
            editCoverListener.onEditCover();
        }
    }

    /**
     * True only for the index just past the last item, which exists only while fewer than ten
     * items are held.
     */
    public final boolean isAddImagePosition(int position) {
        return position == items.size();
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // The add slot is styled here rather than in ImageViewHolder.bind. It gets the add icon,
        // 25dp padding, a selector background and the add handler, follows the same margin rules,
        // and hides the edit-cover icon.
        if (getItemViewType(position) == 1) {
            holder.binding.ivImage.setImageResource(R.mipmap.ic_add_photo);
            int padding = DensityUtil.dpToPx(25);
            holder.binding.ivImage.setPadding(padding, padding, padding, padding);
            holder.binding.ivImage.setBackgroundResource(R.drawable.selector_add_photo);
            holder.binding.ivImage.setOnClickListener(v -> onAddImageClicked(v));

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.binding.layoutItem.getLayoutParams();
            if (position == 0) {
                params.setMargins(DensityUtil.dpToPx(15), 0, DensityUtil.dpToPx(10), 0);
            } else if (position == getItemCount() - 1) {
                params.setMargins(0, 0, DensityUtil.dpToPx(15), 0);
            } else {
                params.setMargins(0, 0, DensityUtil.dpToPx(10), 0);
            }
            holder.binding.ivEditCover.setVisibility(View.GONE);
            holder.binding.layoutItem.setLayoutParams(params);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    private void onAddImageClicked(View v) {
        if (addImageListener != null) {
            addImageListener.onAddImageClick();
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(parent);
    }

}
