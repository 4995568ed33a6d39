/*
 * Drives a post-detail RecyclerView from one mixed Object list. getItemViewType maps each item's
 * class to a type number, onCreateViewHolder turns that number into a holder, and onBindViewHolder
 * casts the item back by holder class, so these three must stay in step. Rows counted by
 * headerCount come before the comments, and a requested position 0 is mapped past them. Mutators
 * update headerCount, footerPosition and photoCount and send RecyclerView notifications. The
 * information row also writes into the hosting screen's binding, so setHelper and setInformation
 * must run before it binds.
 */
package com.pritario.talmenex.view.focus;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.BaseApplication;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.BaseCommentBean;
import com.pritario.talmenex.model.CommentFooterBean;
import com.pritario.talmenex.model.FocusMediaBean;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.model.MoreReplyBean;
import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.model.result.CommentBean;
import com.pritario.talmenex.model.result.ReplyBean;
import com.pritario.talmenex.utils.DateUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.CommentViewHolder;
import unnamed.CommentListAdapter;
import unnamed.UserManager;
import unnamed.HeaderUsersBean;
import unnamed.BaseViewHolder;
import unnamed.HeaderUsersHolder;
import unnamed.FooterBinding;
import unnamed.DensityUtil;
import unnamed.OnCommentItemClickListener;
import unnamed.ReplyViewHolder;
import unnamed.ResUtils;
import unnamed.Logger;
import unnamed.MoreReplyItemBinding;
import unnamed.SquareItemBinding;
import unnamed.ItemSortScreenBinding;
import unnamed.ActivityFocusDetailsBinding;
import com.bumptech.glide.Glide;
import unnamed.InformationHolder;

/**
 * Holds several row kinds in one Object list. Each row's view type comes from the runtime class of
 * its item. It is the post detail's comment list (CommentListAdapter), so the post detail's
 * comment work runs on it; its comment title row is the one at positions key 19.
 */
public class FocusMediaAdapter extends CommentListAdapter {
    /**
     * Holds the most recently created type-3 holder; stopLoadMore acts only on this one, and it
     * stays null until such a row is first created.
     */
    public InformationHolder loadMoreHolder;
    /**
     * Handed to comment, reply and header-user holders in their constructors, while the inner
     * holders read this field at click time; only the media row checks it for null before wiring a
     * click.
     */
    public OnCommentItemClickListener clickListener;

    /**
     * Exposed through isHasMore; this class never assigns it, so it stays false unless it is set
     * from outside.
     */
    public boolean hasMore;

    /**
     * State of the like-users row, which setHeaderUsers and resetFooter change in place. It must
     * be set before either runs, and hasLikeList treats null as no like row yet.
     */
    public HeaderUsersBean headerItem;

    /**
     * footerPosition is the row rebound when headerItem changes. headerCount counts the leading
     * rows: with headerCount 3, a requested position 0 becomes 3. photoCount is shown in the
     * information row's photo line.
     */
    public int footerPosition, headerCount, photoCount;
    /**
     * Every footer row reads this one field, so changing it relabels all footers on their next
     * bind.
     */
    public String footerState = "END";

    /**
     * Pixel margins converted once from dp: 1dp around grid photos, and 10dp at the sides and 4dp
     * top and bottom around linear photos.
     */
    public int gridMargin = DensityUtil.dpToPx(1F);
    public int linearHorizontalMargin = DensityUtil.dpToPx(10F);
    public int linearVerticalMargin = DensityUtil.dpToPx(4F);

    public ActivityFocusDetailsBinding helper;

    public static enum PhotoType {
        GRID, LINEAR
    }

    /**
     * Read by both the span lookup and FocusMediaViewHolder.bind, so existing rows follow a change
     * only when they are laid out or bound again.
     */
    public PhotoType photoType = PhotoType.GRID;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Picks the bind by holder class and casts items.get(position) to the matching bean. The
        // cast holds only while getItemViewType and onCreateViewHolder pair each class with its
        // holder; a holder matching no branch is left unbound.
        if (holder instanceof FocusMediaViewHolder) {
            ((FocusMediaViewHolder) holder).bind((FocusMediaBean) items.get(position), position);
        } else if (holder instanceof InformationViewHolder) {
            ((InformationViewHolder) holder).bind((InformationBean) items.get(position), position);
        } else if (holder instanceof HeaderUsersHolder) {
            ((HeaderUsersHolder) holder).bind((HeaderUsersBean) items.get(position), position);
        } else if (holder instanceof InformationHolder) {
            ((InformationHolder) holder).bind((Integer) items.get(position), position);
        } else if (holder instanceof CommentViewHolder) {
            ((CommentViewHolder) holder).bind((CommentBean) items.get(position), position);
        } else if (holder instanceof ReplyViewHolder) {
            ((ReplyViewHolder) holder).bind((ReplyBean) items.get(position), position);
        } else if (holder instanceof MoreReplyViewHolder) {
            ((MoreReplyViewHolder) holder).bind((MoreReplyBean) items.get(position), position);
        } else if (holder instanceof CommentFooterViewHolder) {
            ((CommentFooterViewHolder) holder).bind((CommentFooterBean) items.get(position), position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int result;
        // The order of the instanceof tests decides the type. Anything not listed, including
        // InformationBean, falls to 1. Every Integer becomes type 3, such as the 100 set by
        // insertComment and the 101 added by addMoreItem.
        if (items.get(position) instanceof FocusMediaBean)
            result = 2;
        else if (items.get(position) instanceof Integer)
            result = 3;
        else if (items.get(position) instanceof MoreReplyBean)
            result = 7;
        else if (items.get(position) instanceof HeaderUsersBean)
            result = 4;
        else if (items.get(position) instanceof CommentBean)
            result = 5;
        else if (items.get(position) instanceof ReplyBean)
            result = 6;
        else if (items.get(position) instanceof CommentFooterBean)
            result = 8;
        else {
            result = 1;
        }
        return result;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // These numbers must match getItemViewType: 2 media, 3 Integer marker, 4 like users, 5
        // comment, 6 reply, 7 more replies, 8 footer, and anything else the information row.
        switch (viewType) {
            case 2:
                holder = new FocusMediaViewHolder(parent);
                break;
            case 3:
                // Keeps a reference so stopLoadMore can reach it; a later type-3 holder replaces
                // the earlier one.
                holder = loadMoreHolder = new InformationHolder(parent, information);
                break;
            case 4:
                holder = new HeaderUsersHolder(parent, information, clickListener);
                break;
            case 5:
                holder = new CommentViewHolder(parent, clickListener);
                break;
            case 6:
                holder = new ReplyViewHolder(parent, clickListener);
                break;
            case 7:
                holder = new MoreReplyViewHolder(parent);
                break;
            case 8:
                holder = new CommentFooterViewHolder(parent);
                break;
            default:
                holder = new InformationViewHolder(parent);
                break;
        }
        return holder;
    }

    /**
     * Appends a footer bean at the end and notifies from the old size onward, so with 12 rows
     * before, the footer lands at 12. Footers show footerState rather than their bean, so the
     * state passed here also relabels footers already in the list.
     */
    public void addFooter(String state) {
        int position = getItemCount();
        if (!footerState.equals(state)) footerState = state;
        CommentFooterBean bean = new CommentFooterBean();
        addItem(bean);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, getItemCount());
    }

    /**
     * Adds another footer that keeps the current footerState.
     */
    public void addDefaultFooter() {
        addFooter(footerState);
    }

    public void removeItem(int position) {
        // Position 0 is read as the first row after the headers, so a caller can remove the first
        // comment without knowing headerCount. The rows from there on then get the "all" payload.
        if (position == 0) position = headerCount;
        items.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount(), "all");
    }

    public void setInformation(InformationBean bean) {
        // Replaces the whole list with only the information row at position 0. Each call adds one
        // to headerCount.
        information = bean;
        items = new ArrayList<>();
        items.add(information);
        headerCount++;
    }

    public void setHelper(ActivityFocusDetailsBinding helper) {
        // This is the hosting screen's binding. The information row copies its author, follow and
        // badge views into it, so it must be set before that row binds.
        this.helper = helper;
    }

    public void refreshItem(int position) {
        // Uses the same position-0 mapping as removeItem, then rebinds only that row.
        if (position == 0) position = headerCount;
        notifyItemChanged(position);
    }

    public void setHeaderUsers(List<UserBean> users) {
        // A non-empty list is stored with state 100, while null or empty sets only state 103. The
        // row at footerPosition is then rebound.
        if (users != null && !users.isEmpty()) {
            headerItem.setState(100);
            headerItem.setUsers(users);
        } else headerItem.setState(103);
        notifyItemChanged(footerPosition);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets a span lookup; other managers have no spans, so nothing is
        // set.
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // In GRID mode media rows take one span, so several share a line. In LINEAR
                    // mode they, like every other row, get 4.
                    if (getItemViewType(position) == 2) {
                        if (photoType == PhotoType.GRID) return 1;
                    }
                    return 4;
                }
            });
        }
    }

    public void setOnItemClickListener(OnCommentItemClickListener clickListener) {
        // Comment, reply and header rows get the listener in their constructors, so only holders
        // created after this call receive it that way.
        this.clickListener = clickListener;
    }

    public void stopLoadMore() {
        // Does nothing until a type-3 holder has been created.
        if (loadMoreHolder != null) {
            loadMoreHolder.stopLoading();
        }
    }

    public void resetFooter() {
        // Sets the like-users row to state 102 and rebinds it; headerItem must be non-null.
        headerItem.setState(102);
        notifyItemChanged(footerPosition);
    }

    public void insertComment(int index, BaseCommentBean bean) {
        // With no comments yet (getComment_num() is 0), the last row is overwritten by the Integer
        // 100, which then shows as a type-3 row.
        if (information.getComment_num() == 0) {
            items.set(getItemCount() - 1, 100);
            notifyItemChanged(getItemCount() - 1);
        }
        // An index of 0 means the first slot after the headers. With headerCount 4, the bean goes
        // in at 4 and every row from there is rebound with "all".
        if (index == 0) {
            index = headerCount;
        }
        items.add(index, bean);
        notifyItemInserted(index);
        notifyItemRangeChanged(index, getItemCount(), "all");
    }

    public void appendComments(List<BaseCommentBean> beans) {
        // Adds the beans after the current last row. With 20 rows and 5 beans, rows 20 to 24 are
        // reported inserted; an empty list reports a zero-length range.
        int startPosition = getItemCount();
        items.addAll(beans);
        Logger.log("startPosition = " + startPosition);
        notifyItemRangeInserted(startPosition, beans.size());
        notifyItemRangeChanged(startPosition, beans.size());
    }

    public void addMoreItem() {
        // Counts the Integer marker 101 as a header row and sends no notification itself.
        items.add(101);
        headerCount++;
    }

    public void insertReplies(int position, List<ReplyBean> beans, boolean hasMore) {
        // When hasMore is false, the row at position is removed first and the replies take its
        // place. For example, 3 replies at 10 drop row 10 and fill rows 10 to 12. The rows from
        // position to the end are then rebound with "all".
        if (!hasMore) {
            items.remove(position);
            notifyItemRemoved(position);
        }
        items.addAll(position, beans);
        notifyItemRangeInserted(position, beans.size());
        notifyItemRangeChanged(position, getItemCount() - position, "all");
    }

    public int getHeaderLastIndex() {
        // With headerCount 3 these give 2 and 1; with no header rows they are negative.
        return headerCount - 1;
    }

    public int getSecondLastHeaderIndex() {
        return headerCount - 2;
    }

    public HeaderUsersBean getHeaderItem() {
        return headerItem;
    }

    /**
     * The like row is there only once the media have loaded.
     */
    public boolean hasLikeList() {
        return headerItem != null;
    }

    /**
     * Drops the media rows; the header rows after them move up by as many.
     */
    public void clearMedia() {
        // Counts removals by comparing the size before and after. For example, removing 6 media
        // rows lowers headerCount and footerPosition by 6, and positions key 19 is reset to the
        // new last header index. No change notification is sent here.
        int count = items.size();
        items.removeIf(item -> item instanceof FocusMediaBean);
        count -= items.size();
        headerCount -= count;
        footerPosition -= count;
        positions.put(19, getHeaderLastIndex());
        photoCount = 0;
    }

    public String getGridThumbSuffix() {
        // This is the same suffix that FocusMediaViewHolder appends to grid thumbnail URLs.
        return "!focus_grid_thumb";
    }

    public boolean isHasMore() {
        return hasMore;
    }

    /**
     * One media row, whose look depends on photoType.
     */
    public class FocusMediaViewHolder extends BaseViewHolder<FocusMediaBean, SquareItemBinding> {

        public FocusMediaViewHolder(ViewGroup parent) {
            super(parent, 2131493096);
        }

        private void onRemoveClick(int position, View view) {
            // Subtracts one because setInformation puts the information row at position 0, so the
            // first media row, at 1, reports image 0.
            clickListener.onImageClick(position - 1);
        }

        public void bind(FocusMediaBean bean, int position) {
            if (clickListener != null)
                binding.mediaLayout.setOnClickListener(view -> onRemoveClick(position, view));

            binding.markView.setVisibility(View.GONE);
            // Grid mode uses uniform margins and a centre crop, and loads the grid thumbnail URL
            // with placeholder and error drawables.
            if (photoType == PhotoType.GRID) {
                binding.mediaLayout.setWap(false);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.mediaImage.getLayoutParams();
                params.setMargins(gridMargin, gridMargin, gridMargin, gridMargin);
                binding.mediaImage.setLayoutParams(params);
                binding.mediaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(BaseApplication.context).load(bean.getFile_url() + "!focus_grid_thumb").placeholder(2131230906)
                        .error(2131231115).into(binding.mediaImage);
            } else {
                binding.mediaLayout.setWap(true);
                // Fits the image to the screen width less 28dp while keeping its aspect ratio; the
                // two 0.1 factors cancel. Example: on a 1080px screen at 3x, 28dp is 84px, leaving
                // 996px, so a 1992x1000 image gets scale 0.5 and height 500px.
                float scale = (float) ((DensityUtil.getScreenWidth() - DensityUtil.dpToPx(28F)) * 0.1d) / (float) (bean.getWidth() * 0.1d);
                int imageHeight = (int)(bean.getHeight() * scale);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.mediaImage.getLayoutParams();
                params.height = imageHeight;
                // -1 is MATCH_PARENT, so the width follows the row while the height stays fixed
                // from the ratio.
                params.width = -1;
                params.setMargins(linearHorizontalMargin, linearVerticalMargin, linearHorizontalMargin, linearVerticalMargin);
                binding.mediaImage.setLayoutParams(params);
                binding.mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideManager.getInstance().loadImageDefault(bean.getFile_url() + "!focus_linear_thumb", binding.mediaImage);
            }
        }
    }

    /**
     * The post's information row. It fills both its own binding and the hosting screen's binding
     * (helper) with the same data.
     */
    public class InformationViewHolder extends BaseViewHolder<InformationBean, ItemSortScreenBinding> {
        public InformationViewHolder(ViewGroup parent) {
            super(parent, 2131493170);
        }

        private void onFollowClick(View view) {
            // Both follow buttons show loading, and information.setFollow() runs before the
            // listener is called, so getIs_follow() passes the value read after setFollow.
            binding.followButton.showLoading();
            helper.followButton.showLoading();
            information.setFollow();
            clickListener.onFollowClick(String.valueOf(information.getUser_id()), information.getIs_follow(), binding.followButton);
        }

        private void onAuthorClick(InformationBean bean, View view) {
            clickListener.onUserClick(bean.getAuthor().getUsername(), bean.getAuthor().getUser_id());
        }

        @Override
        public void bind(InformationBean bean, int position) {
            binding.titleText.setText(bean.getTitle());
            binding.startTimeText.setText(DateUtils.convertFocusTime(bean.getExtra().getStart_hour()));
            binding.endTimeText.setText(DateUtils.convertFocusTime(bean.getExtra().getEnd_hour()));
            binding.contentText.setText(bean.getContent());
            binding.addressText.setText(bean.getAddress());
            // The cover image comes from the adapter's information field, not from bean.
            GlideManager.getInstance().loadImageDefault(information.getCover_image().getPath(), binding.coverImage);

            // The follow controls show when no one is logged in or the viewer is not the author,
            // comparing the user id with bean.getUser_id() as text. For the author, both buttons
            // are hidden.
            if (UserManager.getInstance().isTokenEmpty() || !UserManager.getInstance().getUser().getUser_id().equals(String.valueOf(bean.getUser_id()))) {
                binding.followButton.setFollow(bean.isFollow(), false,false);
                helper.followButton.setFollow(bean.isFollow(), false,false);
                binding.followButton.setVisibility(View.VISIBLE);
                helper.followButton.setVisibility(View.VISIBLE);

                View.OnClickListener followListener = view -> onFollowClick(view);
                binding.followButton.setOnClickListener(followListener);
                helper.followButton.setOnClickListener(followListener);
            } else {
                binding.followButton.setVisibility(View.GONE);
                helper.followButton.setVisibility(View.GONE);
            }


            helper.userNameText.setText(bean.getAuthor().getUsername());
            binding.userNameText.setText(bean.getAuthor().getUsername());

            GlideManager.getInstance().loadTypedImage(bean.getAuthor().getHead_img(), GlideManager.ImageType.THUMB, binding.headImage);
            GlideManager.getInstance().loadTypedImage(bean.getAuthor().getHead_img(), GlideManager.ImageType.THUMB, helper.headImage);

            bean.getAuthor().setAuthLogo(binding.authLogo, helper.authLogo);
            bean.getAuthor().setAuthText(helper.authText, binding.authText);

            // The photo line shows only when the information's extra status is 1, with its count
            // taken from photoCount.
            if (information.getExtra().getStatus() == 1) {
                binding.photoLayout.setVisibility(View.VISIBLE);
                binding.photoDivider.setVisibility(View.VISIBLE);
                binding.photoCountText.setText(MessageFormat.format("{0} {1}", ResUtils.getString(2131755152), photoCount));
            } else {
                binding.photoLayout.setVisibility(View.GONE);
                binding.photoDivider.setVisibility(View.GONE);
            }

            // One listener opens the author's profile from the avatar and the name in both
            // bindings.
            View.OnClickListener authorClick = view -> onAuthorClick(bean, view);
            binding.headImage.setOnClickListener(authorClick);
            binding.userNameText.setOnClickListener(authorClick);
            helper.userNameText.setOnClickListener(authorClick);
            helper.headImage.setOnClickListener(authorClick);
        }
    }

    /**
     * Every footer row shows footerState rather than anything in its bean.
     */
    public class CommentFooterViewHolder extends BaseViewHolder<CommentFooterBean, FooterBinding> {
        public CommentFooterViewHolder(ViewGroup parent) {
            super(parent, 2131493149);
        }

        @Override
        public void bind(CommentFooterBean bean, int position) {
            binding.footerText.setText(footerState);
        }
    }

    /**
     * The row under a comment's replies that expands or collapses them.
     */
    public class MoreReplyViewHolder extends BaseViewHolder<MoreReplyBean, MoreReplyItemBinding> {
        public MoreReplyViewHolder(ViewGroup parent) {
            super(parent, 2131493063);
        }

        private void onMoreClick(MoreReplyBean child, int position, View view) {
            // Marks the bean as loading before calling the listener, so a rebind while the request
            // runs keeps the spinner, then swaps the text and arrow for the loading view.
            child.setLoading(true);
            binding.loadingLayout.setVisibility(View.VISIBLE);
            binding.moreText.setVisibility(View.GONE);
            binding.arrowImage.setVisibility(View.GONE);
            binding.loadingView.startLoading();
            binding.loadingView.setVisibility(View.VISIBLE);
            clickListener.onMoreReplyClick(child, position);
        }

        @Override
        public void bind(MoreReplyBean child, int position) {
            binding.moreLayout.setOnClickListener(view -> onMoreClick(child, position, view));
            Logger.log(child.getShowCount() + "    =  现在到数量 ？  = " + child.getCommentBean().getReplies_count());
            // Once every reply is shown (showCount at least replies_count), the row offers to
            // collapse and turns the arrow 180 degrees. Otherwise, with up to 3 shown it gives the
            // remaining count (10 replies with 3 shown reads 7), and beyond 3 a generic text.
            if (child.getShowCount() >= child.getCommentBean().getReplies_count()) {
                binding.moreText.setText("收起");
                binding.arrowImage.setRotation(180F);
            } else {
                binding.moreText.setText(child.getShowCount() <= 3 ? MessageFormat.format("展开{0}条回复",
                        child.getCommentBean().getReplies_count() - child.getShowCount()) : "展开更多回复");
                binding.arrowImage.setRotation(0F);
            }
            binding.loadingView.setColor(Color.parseColor("#9c9c9c"));
            // The loading look is taken from the bean, so the spinner follows the item across
            // rebinds.
            if (child.isLoading()) {
                binding.loadingLayout.setVisibility(View.VISIBLE);
                binding.moreText.setVisibility(View.GONE);
                binding.arrowImage.setVisibility(View.GONE);
                binding.loadingView.startLoading();
                binding.loadingView.setVisibility(View.VISIBLE);
            } else {
                binding.loadingLayout.setVisibility(View.GONE);
                binding.moreText.setVisibility(View.VISIBLE);
                binding.arrowImage.setVisibility(View.VISIBLE);
                binding.loadingView.setVisibility(View.GONE);
                binding.loadingView.stopLoading();
            }
        }
    }
}
