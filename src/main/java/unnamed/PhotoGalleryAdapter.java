/*
 * Shows a row of image thumbnails in a RecyclerView from the inherited items list, each holder
 * inflating item_gallery_bottom. bind loads the image with Glide, sets the margins, attaches
 * delete and select clicks, and marks the selected cell. Listeners and selection must be set
 * before a rebind to take effect.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.R;
import com.pritario.talmenex.gallery.aa.Item;
import com.pritario.talmenex.manage.GlideManager;

public class PhotoGalleryAdapter extends BaseRecyclerAdapter2<Item, PhotoGalleryAdapter.PhotoViewHolder>{
    public int selectedPosition = -1;// 当前选中的位置
    public OnDeleteListener deleteListener;
    /**
     * Pixel values are computed once, when the adapter is built, from the screen density at that
     * moment.
     */
    public int itemSpacing = DensityUtil.dp2px(10.0F);
    public int edgeMargin = DensityUtil.dp2px(14.0F);

    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new PhotoViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        // The position is captured at bind time, so a click on a cell moved without rebinding
        // reports its old index.
        holder.bind(items.get(position), position);
    }
    public interface OnDeleteListener {
        void onDelete(Item item, int position);
    }
    public class PhotoViewHolder extends BaseViewHolder<Item, ItemGalleryBottomBinding> {

        public PhotoViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_gallery_bottom);
        }

        private void onDeleteClick(Item item, int position, View view){
            deleteListener.onDelete(item, position);
        }

        private void onSelectClick(Item item, int position, View view){
            itemClickListener.onItemClick(item, position);
        }

        @Override
        public void bind(Item item, int position) {
            {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.itemLayout.getLayoutParams();
                // 所有item上边距相同，第一个item左边距为边缘距离，其余为间距
                if (position == 0) {
                    // The first item gets 14dp on its left and later items 10dp, which with
                    // density 2 is 28px versus 20px. Every item gets the 14dp top margin.
                    layoutParams.setMargins(edgeMargin, edgeMargin, 0, 0);
                } else {
                    layoutParams.setMargins(itemSpacing, edgeMargin, 0, 0);
                }
            }
            // 根据item的数据填充View
            GlideManager.getInstance().loadUriImage(item.getUri(), binding.imageView);
            // A listener set after binding is not attached until that cell is bound again.
            if(deleteListener != null){
                // 设置点击事件;
                binding.deleteButton.setOnClickListener(view -> onDeleteClick(item, position, view));
            }
            if(itemClickListener != null){
                binding.itemLayout.setOnClickListener(view -> onSelectClick(item, position, view));
            }
            // 根据选中状态更新UI
            binding.itemLayout.setSelected(selectedPosition == position);
        }
    }

    public void setSelectedPosition(int position) {
        // Does not notify the adapter, so the highlight changes only after the caller triggers a
        // rebind.
        selectedPosition = position;
    }
}
