/*
 * Holds drafts by reference in data, and both getItemCount and onBindViewHolder read that list.
 * Each bind fills one row from a DraftsBean and gives the row a click that reports the draft with
 * its bound position. setData swaps the list and redraws all rows, so callers replace the list
 * through it rather than assigning data directly.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.R;
import com.pritario.talmenex.model.DraftsBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 草稿箱列表：每行显示草稿内容和保存时间。
 */
public class DraftsAdapter extends RecyclerView.Adapter<DraftsAdapter.DraftViewHolder> {

    public interface SelectListener {
        void onIndexChanged(int index);

        void onCheckedChanged(boolean checked);
    }

    public List<DraftsBean> data = new ArrayList<>();
    public ItemClickListener<DraftsBean> itemClickListener;
    public SelectListener selectListener;

    public void setData(List<DraftsBean> data) {
        // The caller's list is used as is, not copied.
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener<DraftsBean> listener) {
        this.itemClickListener = listener;
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public DraftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DraftViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(DraftViewHolder holder, int position) {
        holder.bind(data.get(position), position);
    }

    public class DraftViewHolder extends BaseViewHolder<DraftsBean, ItemDraftsBinding> {

        public DraftViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_drafts);
        }

        @Override
        public void bind(DraftsBean item, int position) {
            binding.contentText.setText(item.getContent());
            // new Date reads getTimestamp as milliseconds since the epoch, and the formatter with
            // the China locale is built on every bind.
            binding.timeText.setText(new SimpleDateFormat(TimeFormatter.PATTERN, Locale.CHINA).format(new Date(item.getTimestamp())));
            binding.getRoot().setOnClickListener(v -> {
                // The listener is looked up when the row is tapped, so a listener set after
                // binding still gets the tap.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item, position);
                }
            });
        }
    }
}
