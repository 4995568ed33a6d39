/*
 * Lists the most recent search keywords from a greenDAO table and keeps the list current.
 * saveKeyword, which SearchResultFragment.search calls, writes a keyword; loadHistory reads it
 * back by descending Id and fills the adapter. A tap hands the keyword to the host SearchActivity;
 * the clear button deletes every row and reloads. Becoming visible again also reloads.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritario.talmenex.R;
import com.pritario.talmenex.model.SearchHistoryBean;
import com.pritario.talmenex.view.search.SearchActivity;
import com.talmenex.talmenex.greendao.SearchHistoryBeanDao;

import java.util.List;

/**
 * The search page before a search: the last keywords (SearchHistoryBeanDao, newest first). A tap
 * searches the keyword again; the clear button empties the history.
 */
public class SearchHomeFragment extends BaseFragment<AppViewModelFactory, FragmentSearchHistoryBinding> {

    /**
     * At most this many keywords are shown.
     */
    public static final int HISTORY_SIZE = 10;

    public HistoryAdapter adapter = new HistoryAdapter();

    public static SearchHistoryBeanDao getDao() {
        return DraftDaoManager.getInstance().getDaoSession().getSearchHistoryBeanDao();
    }

    /**
     * Stores a searched keyword as the newest one; an older copy of it is removed.
     */
    public static void saveKeyword(String keyword) {
        // Deleting any row with the same text first keeps each keyword stored once, and the
        // re-inserted row lists ahead of the older ones only if its new Id is higher.
        getDao().queryBuilder().where(SearchHistoryBeanDao.Properties.SearchHistory.eq(keyword))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        getDao().insert(new SearchHistoryBean(keyword));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_history;
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // The cast requires the host to be a SearchActivity; any other host throws
        // ClassCastException on tap.
        adapter.setOnItemClickListener((bean, position) -> ((SearchActivity) getActivity()).setKeywordAndSearch(bean.getSearchHistory()));
        binding.clearButton.setOnClickListener(this::onClearClick);
        loadHistory();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown again after a search, so the new keyword is listed.
        if (!hidden) {
            loadHistory();
        }
    }

    public final void loadHistory() {
        // With 15 stored rows, only the 10 with the highest Ids are shown; the other rows stay in
        // the table.
        List<SearchHistoryBean> history = getDao().queryBuilder()
                .orderDesc(SearchHistoryBeanDao.Properties.Id).limit(HISTORY_SIZE).list();
        adapter.setData(history);
        adapter.notifyDataSetChanged();
        // An empty result, such as after clearing, hides the title row.
        binding.titleLayout.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void onClearClick(View v) {
        getDao().deleteAll();
        loadHistory();
    }

    public static class HistoryAdapter extends BaseRecyclerAdapter2<SearchHistoryBean, HistoryAdapter.HistoryHolder> {

        @Override
        public HistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HistoryHolder(parent);
        }

        public class HistoryHolder extends BaseViewHolder<SearchHistoryBean, ItemSearchBinding> {

            public HistoryHolder(ViewGroup parent) {
                super(parent, R.layout.item_search);
            }

            @Override
            public void bind(SearchHistoryBean bean, int position) {
                binding.textView.setText(bean.getSearchHistory());
                // The listener is read at tap time, so one set after binding still gets the tap;
                // position is the one from bind time.
                itemView.setOnClickListener(v -> {
                    if (itemClickListener != null) itemClickListener.onItemClick(bean, position);
                });
            }
        }
    }
}
