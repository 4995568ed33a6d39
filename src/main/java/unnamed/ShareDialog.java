/*
 * Builds the panel at setup time from the fields the setters fill: a scrolling row of the fixed
 * targets, a scrolling row from getActions, then a cancel text, added to the binding's root layout
 * in that order. getActions and getLabel read favorite, userId, newsType and shareType while the
 * rows are built, so the setters take effect only if called before setupViews runs.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.pritario.base.bean.SharedBean;
import com.pritario.talmenex.model.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Share panel of a post: a row of share targets, a row of actions on the post and a cancel
 * button. A tap reports the item; the caller closes the panel.
 * Actions: collect (only when setFavorite was called), then for the author's own post edit (focus
 * posts, news type 6) and delete, for anyone else's report. Pictures (share type 3) always get
 * report.
 */
public class ShareDialog extends BaseBindingDialog<FragmentSharedBottomSheetBinding> {

    public interface OnItemClickListener {
        void onItemClick(SharedBean bean);
    }

    public static final SharedBean[] TARGETS = {SharedBean.WECHAT_FRIEND, SharedBean.WECHAT_FRIENDSHIP_CIRCLE,
            SharedBean.QQ_FRIEND, SharedBean.QQ_ZONE, SharedBean.WEIBO, SharedBean.COPY_LINK, SharedBean.MORE};

    public int newsType;
    /**
     * Id of the post's author.
     */
    public String userId;
    /**
     * null: no collect item.
     */
    public Boolean favorite;
    /**
     * 1 post, 2 focus post, 3 focus picture.
     */
    public int shareType = 1;
    public OnItemClickListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shared_bottom_sheet;
    }

    @Override
    public void setupViews() {
        binding.rootLayout.setBackgroundColor(Color.WHITE);
        // Copies the shared TARGETS array into a new list so addRow can take a List without
        // touching the array.
        List<SharedBean> targets = new ArrayList<>();
        for (SharedBean bean : TARGETS) {
            targets.add(bean);
        }
        addRow(targets);
        addRow(getActions());
        TextView cancel = new TextView(getContext());
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(0, DensityUtil.dp2px(14), 0, DensityUtil.dp2px(14));
        cancel.setOnClickListener(v -> dismiss());
        binding.rootLayout.addView(cancel);
    }

    public final List<SharedBean> getActions() {
        List<SharedBean> actions = new ArrayList<>();
        if (favorite != null) {
            actions.add(SharedBean.COLLECT);
        }
        UserBean user = UserManager.getInstance().getUser();
        // Ownership compares the logged-in user's id, as a string, with userId; with no logged-in
        // user or a null userId the post counts as someone else's. Example: user id 42 and userId
        // "42" match.
        boolean own = user != null && String.valueOf(user.getUser_id()).equals(userId);
        // Trace: favorite false, own post, shareType 2, newsType 6 gives COLLECT, EDIT, DELETE;
        // the same with shareType 3 gives COLLECT, REPORT.
        if (own && shareType != 3) {
            if (newsType == 6) {
                actions.add(SharedBean.EDIT);
            }
            actions.add(SharedBean.DELETE);
        } else {
            actions.add(SharedBean.REPORT);
        }
        return actions;
    }

    /**
     * One scrolling row of item_shared cells.
     */
    public final void addRow(List<SharedBean> beans) {
        LinearLayout row = new LinearLayout(getContext());
        int padding = DensityUtil.dp2px(10);
        row.setPadding(padding, padding, padding, padding);
        for (SharedBean bean : beans) {
            ItemSharedBinding item = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_shared, row, false);
            // Each cell is fixed at 72dp wide, so a row can be wider than the screen, which is why
            // it sits in a HorizontalScrollView below.
            item.rootLayout.getLayoutParams().width = DensityUtil.dp2px(72);
            TextView text = new TextView(getContext());
            text.setText(getLabel(bean));
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, padding, 0, padding);
            item.rootLayout.addView(text);
            // The lambda captures this loop's bean, so each cell reports its own item.
            item.rootLayout.setOnClickListener(v -> onItemClick(bean));
            row.addView(item.getRoot());
        }
        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        scroll.setHorizontalScrollBarEnabled(false);
        scroll.addView(row);
        binding.rootLayout.addView(scroll);
    }

    public final String getLabel(SharedBean bean) {
        switch (bean) {
            case WECHAT_FRIEND: return "微信好友";
            case WECHAT_FRIENDSHIP_CIRCLE: return "朋友圈";
            case QQ_FRIEND: return "QQ好友";
            case QQ_ZONE: return "QQ空间";
            case WEIBO: return "微博";
            case COPY_LINK: return "复制链接";
            case MORE: return "更多";
            case REPORT: return "举报";
            // Reached only for COLLECT cells, which getActions adds only when favorite is
            // non-null; true shows the collected label, false the plain one.
            case COLLECT: return favorite ? "已收藏" : "收藏";
            case EDIT: return "编辑";
            // Any bean not listed above, DELETE included, gets the delete label.
            default: return "删除";
        }
    }

    private void onItemClick(SharedBean bean) {
        // With no listener a tap on a cell does nothing and the panel stays open.
        if (listener != null) {
            listener.onItemClick(bean);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFavorite(boolean favorite) {
        // Any call leaves favorite non-null, which turns on the collect item; no setter sets it
        // back to null.
        this.favorite = favorite;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }
}
