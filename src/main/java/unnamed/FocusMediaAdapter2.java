/*
 * Feeds a staggered grid with information and photo-head items, a filterable block of media items
 * and a "PHOTO_FOOTER" string item. setData takes the "全部" group from mediaGroups as the starting
 * media list, appends it and the footer to a fresh items list, then calls addHeaderItems.
 * onTypeSelected swaps the media block for another group and publishes the new list to
 * FocusMediaStore, the same list onMediaClick hands to postsListener. getItemViewType picks a view
 * type from each item's class and onCreateViewHolder builds the holder for it, so the two must
 * stay in step.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pritario.talmenex.model.CarScreenBean;
import com.pritario.talmenex.model.FocusMediaBean;
import com.pritario.talmenex.model.FocusPhotoHeadBean;
import com.pritario.talmenex.model.InformationBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FocusMediaAdapter2 extends CommentListAdapter implements FocusPhotoHeadHolder.ScreenFilterListener, FocusMediaViewHolder.FocusMediaListener {
    /**
     * Set when onCreateViewHolder builds the type-40 holder, so onPageLoaded can pass the page to
     * it.
     */
    public InformationViewHolder headerHolder;
    public OnExpandListener expandListener;
    public Map<String, List<FocusMediaBean>> mediaGroups;
    public List<FocusMediaBean> mediaList;
    public List<CarScreenBean> carScreens;
    /**
     * Type of the selected screen filter; onTypeSelected does nothing when the same type is chosen
     * again.
     */
    public String currentFilter;
    /**
     * Passed to every media holder on bind; onReset flips it.
     */
    public boolean     expanded;

    public void setData(InformationBean information, Map<String, List<FocusMediaBean>> mediaGroups, List<CarScreenBean> carScreens) {
        this.information = information;
        this.mediaGroups = mediaGroups;
        this.carScreens = carScreens;
        
        // When mediaGroups is null, mediaList keeps whatever value it had before this call.
        if (mediaGroups != null)
            mediaList = mediaGroups.getOrDefault("全部", new ArrayList<>());
        
        // items is rebuilt on every call, so earlier media, footer and header entries are dropped.
        items = new ArrayList();
        if (mediaList != null && mediaList.size() >= 1) {
            FocusMediaStore.getInstance().setMediaList(mediaList);
            // When media exists, carScreens must be non-null and non-empty, since the first
            // screen's type becomes the current filter.
            currentFilter = carScreens.get(0).getType();
            items.addAll(mediaList);
            // The count grows by the media items and then by one for the footer string, matching
            // what was added to items.
            increaseCountBy(mediaList.size());
            items.add("PHOTO_FOOTER");
            incrementItemCount();
        }
        addHeaderItems();
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Every item except media (type 18) spans the full grid width, so only media items sit
        // side by side in columns.
        if (getItemViewType(holder.getLayoutPosition()) != 18) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public List<FocusMediaBean> getMediaList() {
        return mediaList;
    }

    @Override
    public void onMediaClick(int position) {
        postsListener.onPictureItemClick((ArrayList) mediaList, position);
    }

    @Override
    public void onTypeSelected(String type) {
        // Relies on setData having set currentFilter, which happens only when the starting media
        // list was non-empty.
        if (currentFilter.equals(type)) return;
        items.removeAll(mediaList);
        List<FocusMediaBean> newMediaList = mediaGroups.get(type);
        if (newMediaList == null) return;

        // The new group goes in at index 0, in front of the remaining items.
        items.addAll(0, newMediaList);
        
        // shift the stored position for view type 19 by the change in list size
        int addedCount = newMediaList.size() - mediaList.size();
        // Example: switching from a 10-item group to a 4-item group gives addedCount -6, so the
        // stored position for type 19 moves back by 6. positions must already hold key 19.
        positions.put(19, positions.get(19) + addedCount);
        
        mediaList = newMediaList;
        FocusMediaStore.getInstance().setMediaList(mediaList);
        currentFilter = type;
        notifyDataSetChanged();
    }

    @Override
    public void onReset() {
        // Toggles rather than clears the flag; setListener must have been called first, because
        // the listener is called without a null check.
        expanded = !expanded;
        expandListener.onExpandChanged(expanded);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Checked in this order; the footer string maps to 48, and any other class falls through
        // to the superclass.
        if (items.get(position) instanceof InformationBean) return 40;
        if (items.get(position) instanceof FocusPhotoHeadBean)    return 41;
        if (items.get(position) instanceof FocusMediaBean)  return 18;
        if (items.get(position) instanceof String)          return 48;
        return super.getItemViewType(position);

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Media holders also get the expanded flag, so notifyDataSetChanged after onReset redraws
        // them in the new state.
        if (holder instanceof InformationViewHolder)    ((InformationViewHolder)     holder).bind(items.get(position), position);
        else if (holder instanceof FocusPhotoHeadHolder)     ((FocusPhotoHeadHolder)      holder).bind((FocusPhotoHeadBean) items.get(position), position);
        else if (holder instanceof FocusMediaViewHolder)     ((FocusMediaViewHolder)      holder).bindMedia(items.get(position), position,expanded);
        else if (holder instanceof PhotoFooterViewHolder)   ((PhotoFooterViewHolder)    holder).bind(items.get(position), position);
        else                                                super.onBindViewHolder(holder, position);
    }

    public void setListener(OnExpandListener listener) {
        this.expandListener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored as headerHolder so onPageLoaded can reach it later.
        if (viewType == 40)
            return headerHolder = new InformationViewHolder(parent, information, container, postsListener);
        if (viewType == 41)
            return new FocusPhotoHeadHolder(parent, carScreens, this);
        if (viewType == 18)
            return new FocusMediaViewHolder(parent, this);
        if (viewType == 48)
            return new PhotoFooterViewHolder(parent);
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onPageLoaded(int page) {
        // Page numbers that arrive before the header holder is created are dropped.
        if (headerHolder != null) headerHolder.setPage(page);
    }


    public interface OnExpandListener {
        void onExpandChanged(boolean expanded);
    }
}
