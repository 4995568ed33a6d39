/*
 * Recycler adapter for the cover strip. setList swaps in the whole list and redraws every row;
 * each holder loads its item's image by Uri through GlideManager and passes taps to the item click
 * listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.pritario.talmenex.R;
import com.pritario.talmenex.gallery.aa.Item;
import com.pritario.talmenex.manage.GlideManager;

import java.util.List;

/**
 * Cells of the cover strip; null entries are the empty pads at both ends.
 */
public class SelectCoverAdapter extends BaseRecyclerAdapter2<Item, SelectCoverAdapter.CoverViewHolder> {

    public void setList(List<Item> list) {
        setData(list);
        notifyDataSetChanged();
    }

    @Override
    public CoverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CoverViewHolder(parent);
    }

    public class CoverViewHolder extends BaseViewHolder<Item, ItemSelectCoverBinding> {

        public CoverViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_select_cover);
        }

        @Override
        public void bind(Item item, int position) {
            // A recycled holder may still show an earlier item's image and click listener, so a
            // pad clears both before returning.
            if (item == null) {
                binding.coverImage.setImageDrawable(null);
                binding.coverImage.setOnClickListener(null);
                return;
            }
            GlideManager.getInstance().loadUriImage(item.getUri(), binding.coverImage);
            binding.coverImage.setOnClickListener(v -> onItemClick(item, position, v));
        }

        private void onItemClick(Item item, int position, View v) {
            // With no listener set, a tap does nothing.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item, position);
            }
        }
    }
}
