package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over items. Each row's holder binds items.get(position); subclasses supply the
 * holders and may override the view types. Setting data does not notify, so callers notify after.
 */
public abstract class BaseRecyclerAdapter2<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    public List<T> items = new ArrayList<>();
    public OnItemClickListener<T> itemClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public List<T> getData() {
        return items;
    }

    public void setData(List<T> items) {
        this.items = items;
    }

    public void addItem(T item) {
        items.add(item);
    }

    /**
     * Stored only; each adapter decides which view of its rows reports the click.
     */
    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }
}
