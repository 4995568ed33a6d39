package unnamed;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.amap.api.services.core.PoiItem;
import com.pritario.talmenex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Places found around the user (item_search_location): name, then district, address and distance.
 * A tap hands the place to the item click listener.
 */
public class PoiAdapter extends BaseRecyclerAdapter2<PoiItem, PoiAdapter.PoiViewHolder> {

    /**
     * Set once the last page is in; a new list clears it.
     */
    public boolean ended;

    public void replaceAll(List<PoiItem> list) {
        items = new ArrayList<>(list);
        ended = false;
    }

    public void addAll(List<PoiItem> list) {
        items.addAll(list);
    }

    public void loadEnd() {
        ended = true;
    }

    @Override
    public PoiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PoiViewHolder(parent);
    }

    public class PoiViewHolder extends BaseViewHolder<PoiItem, ItemSearchLocationBinding> {

        public PoiViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_search_location);
        }

        @Override
        public void bind(PoiItem item, int position) {
            binding.nameText.setText(item.getTitle());
            StringBuilder address = new StringBuilder();
            if (!TextUtils.isEmpty(item.getAdName())) address.append(item.getAdName()).append(" ");
            if (!TextUtils.isEmpty(item.getSnippet())) address.append(item.getSnippet());
            // Distances are in metres; 0 means unknown.
            if (item.getDistance() > 0) address.append(" · ").append(item.getDistance()).append("m");
            binding.addressText.setText(address);
            itemView.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onItemClick(item, position);
            });
        }
    }
}
