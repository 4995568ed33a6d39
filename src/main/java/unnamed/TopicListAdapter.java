/*
 * Fills each topic row from a TopicBean. The logo is loaded through GlideManager and the name and
 * post count go into text views. A tap on the row goes to the adapter's item listener, if one is
 * set.
 */
package unnamed;

import android.view.ViewGroup;

import com.pritario.talmenex.R;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.TopicBean;

import java.text.MessageFormat;

/**
 * 话题列表：图标、话题名和参与数。
 */
public class TopicListAdapter extends BaseRecyclerAdapter2<TopicBean, TopicListAdapter.TopicViewHolder> {

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopicViewHolder(parent);
    }

    public class TopicViewHolder extends BaseViewHolder<TopicBean, ItemTopicListBinding> {

        public TopicViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_topic_list);
        }

        @Override
        public void bind(TopicBean item, int position) {
            GlideManager.getInstance().loadImage(item.getLogo(), binding.logoImage);
            binding.topicText.setText(MessageFormat.format("#{0}", item.getTopic()));
            // MessageFormat formats a numeric argument with the default locale, so a count of
            // 12345 shows as 12,345篇内容 under an English locale.
            binding.countText.setText(MessageFormat.format("{0}篇内容", item.getPost_0_count()));
            // The lambda captures the position at bind time, so the listener receives the index
            // the row had when it was last bound.
            binding.getRoot().setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item, position);
                }
            });
        }
    }
}
