/*
 * Shows notices in a recycler list. Each NoticeMessageBean in items is bound by NoticeViewHolder
 * to its icon, title, time, message preview and unread count. A tap reports the notice's type to
 * the registered OnItemClickListener. getItemCount adds any rows in headers after the notices, and
 * getItemViewType tells the two ranges apart by comparing the position with items.size().
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.pritario.talmenex.model.NoticeMessageBean;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class NoticeMessageAdapter extends BaseRecyclerAdapter2<Object, BaseViewHolder> {
    /**
     * Notices fill adapter positions 0 to items.size()-1, so an adapter position is also the index
     * into this list.
     */
    public List<NoticeMessageBean> items = new ArrayList<>();
    /**
     * Rows after the notices (chat conversations); null while there are none.
     */
    public List<Object> headers;
    public OnItemClickListener listener;

    public NoticeMessageAdapter() {
        DragItemSpec.Builder builder = new DragItemSpec.Builder();
        builder.setTextSize(DensityUtil.sp2px(14.0F));
        builder.setTextColor(Color.WHITE);
        builder.setText("删除");
        builder.setBackgroundColor(Color.parseColor("#EA5D49"));
        builder.setWidth(DensityUtil.dp2px(20.0F));
        builder.build();
    }

    @Override
    public int getItemCount() {
        // With 3 notices and 2 extra rows this gives 5. While headers is null, only the notices
        // are counted.
        return headers == null ? items.size() : items.size() + headers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 notices, positions 0 to 2 are type 1 and position 3 is the first type 2 row.
        if (position < items.size()) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    public void clearItems() {
        items.clear();
    }

    public List<NoticeMessageBean> getItems() {
        return items;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeViewHolder(parent);
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show up
     * here, and clearItems empties that same list.
     */
    public void setItems(List<NoticeMessageBean> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the notice's type value, not its row position.
         */
        void onItemClick(int type);
    }

    public class NoticeViewHolder extends BaseViewHolder<NoticeMessageBean, ItemMessageNoticeBinding> {

        public NoticeViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_message_notice);
        }

        @Override
        public void bind(NoticeMessageBean data, int position) {
            binding.icon.setImageResource(data.getDrawable());
            binding.title.setText(data.getTitle());
            // An empty or null last time hides the count, the time and their container together,
            // so the row shows only icon and title. In that case the message text is not set.
            if (TextUtils.isEmpty(data.getLastTime())) {
                binding.count.setVisibility(View.GONE);
                binding.time.setVisibility(View.GONE);
                binding.timeContainer.setVisibility(View.GONE);
            } else {
                binding.timeContainer.setVisibility(View.VISIBLE);

                if (data.getLastTime() != null) {
                    binding.time.setText(new TimeFormatter(data.getLastTime()).format());
                }
                binding.message.setText(data.getMessage());

                // The badge is shown only for a positive count. MessageFormat formats the number
                // with the default locale's grouping, so 1234 becomes 1,234 in an English locale.
                if (data.getMessageCount() > 0) {
                    binding.count.setText(MessageFormat.format("{0}", data.getMessageCount()));
                    binding.count.setVisibility(View.VISIBLE);
                } else {
                    binding.count.setVisibility(View.GONE);
                }
                binding.time.setVisibility(View.VISIBLE);
            }
            // The click handler is set again on every bind, so a recycled holder reports the type
            // of the notice it currently shows.
            itemView.setOnClickListener(v -> onItemClicked(data, v));
        }


        private void onItemClicked(NoticeMessageBean data, View v) {
            listener.onItemClick(data.getType());
        }
    }

}
