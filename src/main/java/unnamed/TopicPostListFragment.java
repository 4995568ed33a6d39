package unnamed;

import android.os.Bundle;

/**
 * The video posts of one topic (TopicDetailsActivity). A detail page opened from here hands the
 * post back through instance.updateItem.
 */
public class TopicPostListFragment extends PostListFragment {

    public static TopicPostListFragment newInstance(long topicId) {
        TopicPostListFragment fragment = new TopicPostListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("topic_id", topicId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        instance = this;
        viewModel.topicId = getArguments() == null ? 0 : getArguments().getLong("topic_id", 0);
        super.initView();
    }
}
