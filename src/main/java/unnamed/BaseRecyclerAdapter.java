package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager adapter written like a RecyclerView one: each page is a view holder made by
 * onCreateViewHolder and filled by onBindViewHolder. The holder of a page that leaves the pager is
 * kept and reused for the next page, so bind sets every view it shows.
 */
public abstract class BaseRecyclerAdapter<VH extends BaseRecyclerAdapter.BaseViewHolder> extends PagerAdapter {
    /**
     * Holders of the pages in the pager now, by position.
     */
    public SparseArray<VH> attachedHolders = new SparseArray<>();
    public List<VH> recycledHolders = new ArrayList<>();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, int position);

    public abstract int getItemCount();

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        VH holder = recycledHolders.isEmpty() ? onCreateViewHolder(container) : recycledHolders.remove(recycledHolders.size() - 1);
        onBindViewHolder(holder, position);
        container.addView(holder.itemView);
        attachedHolders.put(position, holder);
        return holder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        VH holder = (VH) object;
        container.removeView(holder.itemView);
        attachedHolders.remove(position);
        recycledHolders.add(holder);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((BaseViewHolder) object).itemView == view;
    }

    /**
     * The holder showing position, or null when that page is not in the pager.
     */
    public VH getViewHolder(int position) {
        return attachedHolders.get(position);
    }

    public static class BaseViewHolder {
        public final View itemView;

        public BaseViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
