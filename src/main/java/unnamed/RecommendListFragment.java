package unnamed;

import android.os.Bundle;
import android.view.View;

import com.dorbetra.mediaplayer.MyMqIjkPlayerView;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.utils.ViewAttr;
import com.pritario.talmenex.view.posts.focuus.FocusNewDetailsActivity;
import com.pritario.talmenex.view.posts.video.VideoDetailsAnimActivity;

/**
 * The 推荐 tab of the home page, and without arguments the search's 帖子 tab (the view model's
 * keyword): a two-column list of every kind of post, newest first, with pull-to-refresh and
 * load-more. It loads when first shown. A video opens in the animated detail page, which hands the
 * item back to the home page's list through onVideoReturned.
 */
public class RecommendListFragment extends PostGridFragment {

    /**
     * Holds the fragment most recently created by newInstance. Each call replaces it.
     */
    public static RecommendListFragment instance;
    public int type;
    public int titleHeight;
    public int clickedPosition;

    /**
     * type is the feed type given to InformationViewModel (1: all posts); the title height pads
     * the top of the list.
     */
    public static RecommendListFragment newInstance(int type, int titleHeight) {
        instance = new RecommendListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("title_height", titleHeight);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void initView() {
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type", 1);
            titleHeight = args.getInt("title_height", 0);
        }
        binding.rootLayout.setPadding(0, titleHeight, 0, 0);
        viewModel.setQuery(null, type, 0, 0, 0);
        initList();
        viewModel.ensureAdapter().setListener((InformationBean item, int position, View v) -> openItem(item, position, v));
    }

    @Override
    public void loadData() {
        showLoading();
        loadPage(true);
    }

    @Override
    public void onReload() {
        loadPage(true);
    }

    /**
     * Pull-to-refresh and a second tap on the home tab both start again at page 1.
     */
    @Override
    public void refresh() {
        if (binding == null) {
            return;
        }
        binding.recyclerView.scrollToPosition(0);
        loadPage(true);
    }

    private void openItem(InformationBean item, int position, View v) {
        clickedPosition = position;
        switch (item.getNews_type()) {
            case 2:
                // The detail page grows out of the tapped cell.
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                ViewAttr attr = new ViewAttr();
                attr.setX(location[0]);
                attr.setY(location[1]);
                attr.setWidth(v.getWidth());
                attr.setHeight(v.getHeight());
                // A card has no player of its own: the detail page takes over the one made here,
                // which starts once that page shows it (the home page, pausing now, finds none
                // playing).
                MyMqIjkPlayerView player = new MyMqIjkPlayerView.Builder(getActivity()).setVideoWidth(item.getVideo_width())
                        .setVideoHeight(item.getVideo_height()).setLoopPlay(true).setPlaySource(item.getVideoPath()).build();
                player.setCurrentPlayer();
                player.post(player::play);
                VideoDetailsAnimActivity.start(getActivity(), item, attr, 5);
                getActivity().overridePendingTransition(0, 0);
                break;
            case 6:
                FocusNewDetailsActivity.startWithBean(getActivity(), item);
                break;
            default:
                PostDetailsNavigator.openPostDetailsFromBean(getActivity(), item);
                break;
        }
    }

    /**
     * Called when the video detail page returns; the possibly changed item replaces the tapped one.
     */
    public void onVideoReturned(InformationBean bean) {
        if (viewModel.ensureAdapter().getList() != null && clickedPosition < viewModel.ensureAdapter().getList().size()
                && viewModel.ensureAdapter().getList().get(clickedPosition).getId() == bean.getId()) {
            viewModel.ensureAdapter().getList().set(clickedPosition, bean);
            viewModel.ensureAdapter().notifyItemChanged(clickedPosition, "all");
        }
    }
}
