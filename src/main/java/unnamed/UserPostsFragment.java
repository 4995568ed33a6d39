/*
 * Sets up a post grid from its arguments and decides which detail screen a tapped post opens.
 * newInstance stores the user id, type and sub-type in the arguments. initView reads them into the
 * view model's query, then calls initList, then sets the tap handler on the adapter.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.pritario.talmenex.NewVideoDetailsActivity;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.view.posts.focuus.FocusNewDetailsActivity;

/**
 * A post tab of the profile: one user's posts (type 3, narrowed by subType 6 article, 7 video,
 * 20 focus), the posts they liked (17) or their favourites (21), two columns, with pull-to-refresh
 * and load-more.
 */
public class UserPostsFragment extends PostGridFragment {

    public static UserPostsFragment newInstance(String userId, int type, int subType) {
        UserPostsFragment fragment = new UserPostsFragment();
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        args.putInt("type", type);
        args.putInt("sub_type", subType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // The arguments are assumed present, which holds when the fragment comes from newInstance.
        Bundle args = getArguments();
        viewModel.setQuery(args.getString("user_id"), args.getInt("type"), args.getInt("sub_type"), 0, 0);
        initList();
        viewModel.ensureAdapter().setListener((InformationBean item, int position, View v) -> openItem(item));
    }

    @Override
    public void refresh() {
        // refresh can be called before the views exist, and then it does nothing.
        if (binding == null) {
            return;
        }
        loadPage(true);
    }

    private void openItem(InformationBean item) {
        // news_type 2 opens the video details by id, 6 opens the focus details with the whole
        // bean, and anything else opens the generic post details.
        if (item.getNews_type() == 2) {
            NewVideoDetailsActivity.startById(getActivity(), item.getId());
        } else if (item.getNews_type() == 6) {
            FocusNewDetailsActivity.startWithBean(getActivity(), item);
        } else {
            PostDetailsNavigator.openPostDetailsFromBean(getActivity(), item);
        }
    }
}
