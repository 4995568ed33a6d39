/*
 * View model for a notice list: it owns a lazily made adapter, fills it from the notice and user
 * managers, reacts to bus events on the main thread and wires swipe handling to a RecyclerView.
 * The constructor registers on the default EventBus, so unregisterBus must be called to drop that
 * registration. loadNotices writes to adapter with no null check, so getAdapter has to run first.
 */
package unnamed;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.model.NoticeMessageBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class NoticeListViewModel extends BaseViewModel {

    public NoticeMessageAdapter adapter;

    public NoticeListViewModel(Application application) {
        super(application);

        new Handler(Looper.getMainLooper());
        EventBus.getDefault().register(this);

    }

    public NoticeMessageAdapter getAdapter() {
        if (adapter == null) {
            adapter = new NoticeMessageAdapter();
            // Stable ids are set before the first fill, which refreshData performs here exactly
            // once.
            adapter.setHasStableIds(true);

            refreshData();
        }
        return adapter;
    }

    public final void refreshData() {
        loadNotices();
    }

    public final void loadNotices() {
        List<NoticeMessageBean> noticeMessageBeans = new ArrayList<>();
        // Follow, like and comment notices are always added in this order; a focus notice is
        // fourth, only when a user exists and isFocusPhotographer is true.
        noticeMessageBeans.add(NoticeManager.getInstance().getFollowNotice());
        noticeMessageBeans.add(NoticeManager.getInstance().getLikeNotice());
        noticeMessageBeans.add(NoticeManager.getInstance().getCommentNotice());

        if (UserManager.getInstance().getUser()!=null&&UserManager.getInstance().getUser().isFocusPhotographer()){
            noticeMessageBeans.add(NoticeManager.getInstance().getFocusNotice());
        }
        Logger.info("更新通知");

        adapter.setItems(noticeMessageBeans);
    }

    public void unregisterBus() {
        EventBus.getDefault().unregister(this);
    }

    public void attachSwipeHelper(final RecyclerView recyclerView) {
        SwipeTouchHelper touchHelper = new SwipeTouchHelper(true, new SwipeTouchHelper.Callback() {
            @Override
            public int getSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Positions at or past the item count return 1 and all others 0; with 3 items,
                // position 3 gives 1 and position 1 gives 0.
                if (viewHolder.getAdapterPosition() >= getAdapterOf(NoticeListViewModel.this).getItems().size()) {
                    return 1;
                }

                return 0;
            }

            @Override
            public void clearView(SwipeTouchHelper swipeTouchHelper, RecyclerView.ViewHolder viewHolder, DragItemSpec dragItemSpec) {
                super.clearView(swipeTouchHelper, viewHolder, dragItemSpec);

                // The index passed on is offset by the item count, so position 4 with 3 items
                // becomes 1.
                dispatchItemSwiped(NoticeListViewModel.this, viewHolder.getAdapterPosition() - getAdapterOf(NoticeListViewModel.this).getItems().size());
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                dispatchItemSwiped(NoticeListViewModel.this, viewHolder.getAdapterPosition() - getAdapterOf(NoticeListViewModel.this).getItems().size());
            }
        });
        touchHelper.attachToRecyclerView(recyclerView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // Type 48 only redraws, 8 reloads then redraws, 3 reloads after a login; any other type is
        // ignored.
        switch (eventMessage.type) {
            case 48:
                adapter.notifyDataSetChanged();

                break;
            case 8:
                // 刷新通知中心的消息
                loadNotices();
                adapter.notifyDataSetChanged();

                break;
            case 3: {
                // data has to be a Boolean here; false returns without touching the adapter.
                boolean isLogin = (Boolean) eventMessage.data;
                if (!isLogin) {
                    return;
                }

                // Items are cleared first so the list is rebuilt from the managers rather than
                // kept from before.
                adapter.clearItems();

                Logger.info("重新登陆，需要更新聊天列表");

                refreshData();
                adapter.notifyDataSetChanged();

                break;
            }

        }
    }

    public static NoticeMessageAdapter getAdapterOf(NoticeListViewModel viewModel) {
        return viewModel.adapter;
    }

    public static void dispatchItemSwiped(NoticeListViewModel viewModel, int position) {
        viewModel.onItemSwiped(position);
    }

    public final void onItemSwiped(int position) {
    }
}
