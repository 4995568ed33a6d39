package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.pritario.talmenex.model.MoreReplyBean;

/**
 * The "more replies" row under a comment: shows how many replies are still hidden and asks the
 * listener for the next page, with a spinner while it loads.
 */
public class MoreReplyViewHolder extends BaseViewHolder<MoreReplyBean, BaseCarInfoBinding> {
    public final InformationListener listener;

    public MoreReplyViewHolder(ViewGroup parent, InformationListener listener) {
        super(parent, 2131493141);
        this.listener = listener;
    }

    @Override
    public void bind(MoreReplyBean item, int position) {
        int hidden = item.getCommentBean().getReplies_count() - item.getShowCount();
        binding.carInfo.setText(hidden > 0 ? "展开" + hidden + "条回复" : "展开更多回复");
        binding.authBtn.setVisibility(View.GONE);
        binding.carIcon.setVisibility(item.isLoading() ? View.VISIBLE : View.GONE);
        if (item.isLoading()) binding.carIcon.startAnimation();
        else binding.carIcon.stopAnimation();
        itemView.setOnClickListener(v -> onMoreClick(item, position));
    }

    private void onMoreClick(MoreReplyBean item, int position) {
        // A request already running, or a listener missing, leaves the row as it is.
        if (listener == null || item.isLoading() || !item.isLoadMore()) return;
        item.setLoading(true);
        binding.carIcon.setVisibility(View.VISIBLE);
        binding.carIcon.startAnimation();
        listener.onMoreReplyClick(item, position);
    }
}
