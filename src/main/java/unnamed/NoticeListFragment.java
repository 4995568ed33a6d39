package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritario.talmenex.R;
import com.pritario.talmenex.view.message.comment.CommentMessageActivity;
import com.pritario.talmenex.view.message.focus.FocusMessageActivity;
import com.pritario.talmenex.view.message.follow.FansMessageActivity;
import com.pritario.talmenex.view.message.like.LikeMessageActivity;

/**
 * 消息中心: the 消息 tab of the own profile. One row per notice kind (follows, likes, comments, and
 * focus notices for photographers) with its newest message and unread count; a row opens that
 * kind's list.
 */
public class NoticeListFragment extends TabFragment<NoticeListViewModel, SearchRecyclerBinding> {

    public static NoticeListFragment newInstance() {
        return new NoticeListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conversation_list;
    }

    @Override
    public void initView() {
        binding.setViewModel(viewModel);
        // The profile shows its own title, so the page's title row is not needed.
        binding.title.setVisibility(View.GONE);
        binding.rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rlv.setAdapter(viewModel.getAdapter());
        viewModel.attachSwipeHelper(binding.rlv);
        viewModel.getAdapter().setOnItemClickListener(this::openNotices);
    }

    /**
     * Shows the cached counts at once and asks the server for new ones; the answer (event 8)
     * redraws the rows.
     */
    @Override
    public void refresh() {
        if (binding == null) {
            return;
        }
        showContent();
        viewModel.refreshData();
        viewModel.getAdapter().notifyDataSetChanged();
        NoticeManager.getInstance().refreshMessageCount();
    }

    public void reload() {
        refresh();
    }

    private void openNotices(int type) {
        switch (type) {
            case 0:
                LikeMessageActivity.start(getActivity());
                break;
            case 1:
                CommentMessageActivity.start(getActivity());
                break;
            case 2:
                FansMessageActivity.start(getActivity());
                break;
            case 4:
                FocusMessageActivity.start(getActivity());
                break;
        }
    }

    @Override
    public void onDestroy() {
        viewModel.unregisterBus();
        super.onDestroy();
    }
}
