/*
 * Shows a fixed three-item menu in a recycler. The constructor loads the items into the base
 * adapter, each view holder draws one item's icon and title, and a tap is passed to the listener
 * the adapter holds.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.pritario.talmenex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's menu grid: album, camera and location. ChatActivity matches a tapped item by its
 * title.
 */
public class FuncItemAdapter extends BaseRecyclerAdapter2<MenuItem2, BaseViewHolder> {

    public ItemClickListener<MenuItem2> listener;

    public FuncItemAdapter() {
        List<MenuItem2> list = new ArrayList<>();
        list.add(new MenuItem2("相册", R.drawable.image_place, false));
        list.add(new MenuItem2("拍摄", R.drawable.marker_camera, false));
        list.add(new MenuItem2("位置", R.drawable.location_oneself, false));
        setData(list);
    }

    public void setOnItemClickListener(ItemClickListener<MenuItem2> listener) {
        this.listener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FuncViewHolder(parent);
    }

    /**
     * An inner class, not static, so bind can read the adapter's listener field.
     */
    public class FuncViewHolder extends BaseViewHolder<MenuItem2, ItemChatMoreBinding> {

        public FuncViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_chat_more);
        }

        @Override
        public void bind(MenuItem2 item, int position) {
            binding.iconView.setImageResource(item.getIconRes());
            binding.titleView.setText(item.getTitle());
            // The listener is read when the tap happens, so one set after binding still receives
            // it. The position passed is the one captured at bind time.
            itemView.setOnClickListener((View v) -> listener.onItemClick(item, position));
        }
    }
}
