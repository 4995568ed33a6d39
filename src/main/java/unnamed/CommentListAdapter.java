/*
 * Drives a RecyclerView of mixed items by mapping each item's runtime class to a view type, and
 * each view type to a holder. Header items are appended first through addHeaderItems, which
 * records in the positions map where the Integer loading item sits. updateItem, addComment,
 * removeItem and getFooterPosition read that entry, and the first three use it to turn position 0
 * into the first comment slot. Holders for types 19 and 20 are kept in fields so that
 * refreshHeader and setFollowState can reach them after creation. Edits made after display are
 * followed by notify calls, while the header appends are not.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pritario.talmenex.model.BaseCommentBean;
import com.pritario.talmenex.model.CarListBean;
import com.pritario.talmenex.model.CommentFooterBean;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.model.MoreReplyBean;
import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.model.result.CommentBean;
import com.pritario.talmenex.model.result.ReplyBean;
import com.pritario.talmenex.weight.FollowButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class CommentListAdapter extends BaseRecyclerAdapter2<Object, BaseViewHolder> {

    public InformationBean information;
    public InformationListener postsListener;
    public FollowButton followButton;
    /**
     * Count of items appended at the head so far; addLoadingItem uses it as the loading item's
     * index.
     */
    public int itemOffset;
    public boolean loaded;
    public FrameLayout container;
    public InformationHolder infoHolder;
    public UserFollowHolder followHolder;
    /**
     * Keyed by view type: key 17 counts head items added through increaseCountBy, and key 19 holds
     * the loading item's index. Key 19 exists only after addLoadingItem runs, so the position-0
     * remapping methods need that call first.
     */
    public Map<Integer, Integer> positions;

    public CommentListAdapter() {
        positions = new HashMap<>();
        positions.put(17, 0);
    }

    public void bindHeaderView(FrameLayout headerView) {
        container = headerView;
        // container is later handed to each new UserFollowHolder, so this must run before a
        // type-20 holder is created.
        followButton = headerView.findViewById(R.id.follow_button);
    }

    public void addFooter() {
        int position = getItemCount();
        CommentFooterBean footerBean = new CommentFooterBean();
        addItem(footerBean);
        notifyItemInserted(position);
        // With 10 items before the call, the footer lands at index 10, the count becomes 11, and
        // the range rebinds just index 10.
        notifyItemRangeChanged(position, getItemCount() - position);
    }

    public void refreshHeader() {
        if (infoHolder != null)
            infoHolder.refresh();
    }

    public void updateItem(int position) {
        if (position == 0) {
            // Position 0 means the first comment; with the loading item at index 1, the change
            // goes to index 2.
            position = positions.get(19) + 1;
        }
        Logger.log("\u66f4\u65b0\u7684\u4e0b\u6807\u662f\u5565\u554a\uff1f + " + position);
        notifyItemChanged(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in this order and the first match wins. Integer markers, such as 101 from
        // addLoadingItem and 100 from addComment, map to 19, and any unmatched class falls to 17.
        if (items.get(position) instanceof Integer) {
            return 19;
        }
        if (items.get(position) instanceof MoreReplyBean) {
            return 23;
        }
        if (items.get(position) instanceof UserBean) {
            return 20;
        }
        if (items.get(position) instanceof CommentBean) {
            return 21;
        }
        if (items.get(position) instanceof ReplyBean) {
            return 22;
        }
        if (items.get(position) instanceof CommentFooterBean) {
            return 24;
        }
        if (items.get(position) instanceof CarListBean) {
            return 25;
        }
        return 17;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Dispatch is on the holder's class, not the view type, and each item is cast to the bean
        // that holder takes; InformationHolder alone gets the raw item.
        if (holder instanceof UserFollowHolder)
            ((UserFollowHolder) holder).bind((UserBean) items.get(position), position);
        else if (holder instanceof InformationHolder)
            ((InformationHolder) holder).bind(items.get(position), position);
        else if (holder instanceof CommentViewHolder)
            ((CommentViewHolder) holder).bind((CommentBean) items.get(position), position);
        else if (holder instanceof ReplyViewHolder)
            ((ReplyViewHolder) holder).bind((ReplyBean) items.get(position), position);
        else if (holder instanceof MoreReplyViewHolder) {
            ((MoreReplyViewHolder) holder).bind((MoreReplyBean) items.get(position), position);
        } else if (holder instanceof CommentFooterViewHolder)
            ((CommentFooterViewHolder) holder).bind((CommentFooterBean) items.get(position), position);
        else if (holder instanceof CarInfoViewHolder)
            ((CarInfoViewHolder) holder).bind((CarListBean) items.get(position), position);
    }

    public void addCarInfo() {
        if (information.getCarInfo() == null) return;
        items.add(information.getCarInfo());
        // Keeps itemOffset and the key-17 count in step with the appended item.
        incrementItemCount();
    }

    public void addComment(int position, BaseCommentBean bean) {
        // With no comments yet, the last item is overwritten by the Integer 100 (type 19), and a
        // fresh footer is appended after the insert.
        boolean foot = information.getComment_num() == 0;
        if (foot) {
            items.set(getItemCount() - 1, 100);
        }
        if (position == 0) {
            position = positions.get(19) + 1;
        }
        items.add(position, bean);
        notifyItemInserted(position);
        if (foot) {
            int footerPosition = getItemCount();
            CommentFooterBean footerBean = new CommentFooterBean();
            addItem(footerBean);
            notifyItemInserted(footerPosition);
        }
        // Rebinds from the loading item onward with the "all" payload.
        notifyItemRangeChanged(positions.get(19), getItemCount(), "all");
    }

    public void addComments(List<BaseCommentBean> beans) {
        items.addAll(beans);
        // With 5 items before and 3 added, the count becomes 8 and positions 5 to 7 are notified.
        notifyItemRangeInserted(getItemCount() - beans.size(), beans.size());
        notifyItemRangeChanged(getItemCount() - beans.size(), beans.size());
    }

    public void addLoadingItem() {
        items.add(101);
        // Stores the current offset as this item's index before bumping it: on a fresh adapter
        // after car info, it stores 1 and itemOffset becomes 2.
        positions.put(19, itemOffset);
        itemOffset++;
    }

    public void addHeaderItems() {
        // Car info goes first so that the loading item's recorded index counts it.
        addCarInfo();
        addLoadingItem();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 19:
                // Type-19 and type-20 holders are stored so that refreshHeader and setFollowState
                // reach the latest one.
                return infoHolder = new InformationHolder(parent, information, postsListener);
            case 20:
                return followHolder = new UserFollowHolder(parent, container, information, postsListener);
            case 23:
                return new MoreReplyViewHolder(parent, postsListener);
            case 21:
                return new CommentViewHolder(parent, postsListener);
            case 22:
                return new ReplyViewHolder(parent, postsListener);
            case 25:
                return new CarInfoViewHolder(parent, postsListener);
            default:
                // Type 24 and any other unlisted type, 17 included, get a footer holder.
                return new CommentFooterViewHolder(parent);
        }
    }

    public void setOnPostsListener(InformationListener postsListener) {
        this.postsListener = postsListener;
    }

    public void incrementItemCount() {
        increaseCountBy(1);
    }

    public void increaseCountBy(int count) {
        itemOffset += count;
        // Adds to both the offset and the key-17 entry, which the constructor seeds with 0.
        positions.put(17, positions.get(17) + count);
    }

    public void removeItem(int position) {
        if (position == 0) {
            position = positions.get(19) + 1;
        }
        items.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount(), "all");
    }

    public void replaceReplies(int parentPosition, List<ReplyBean> newReplies, boolean preserveExisting) {

        if (!preserveExisting) {
            // Without preserveExisting, the item at parentPosition is replaced: for index 6 and 3
            // replies, the replies fill indexes 6 to 8.
            items.remove(parentPosition);
            notifyItemRemoved(parentPosition);
        }
        items.addAll(parentPosition, newReplies);
        notifyItemRangeInserted(parentPosition, newReplies.size());
        notifyItemRangeChanged(parentPosition, getItemCount() - parentPosition, "all");
    }

    public int getFooterPosition() {
        return positions.get(19);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Empty hook for subclasses; setFollowState calls it with the follow value.
     */
    public void onPageLoaded(int page) {}

    // The reloaded follow state goes to the title bar's button, the author row and a subclass's body row.
    public void setFollowState(int isFollow) {
        // Passes true only when isFollow is 1.
        if (followButton != null) followButton.setFollow(isFollow == 1, false, false);
        if (followHolder != null) followHolder.setFollowState(isFollow);
        onPageLoaded(isFollow);
    }
}
