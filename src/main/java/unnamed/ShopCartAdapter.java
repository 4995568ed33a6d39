/*
 * Keeps a list of cart beans whose type picks the holder: footer beans get the END row spanning
 * the grid, all others a cart cell. Selection lives in each bean's select flag; a tap on a cell's
 * mark flips it and notifySelectChanged recounts the whole list for the listener. setItems,
 * addItems and selectAll change the list or flags without notifying, so the caller must refresh
 * the view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pritario.talmenex.R;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.ShopCartBean;
import com.pritario.talmenex.model.ShopCartModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart grid (item_shop_cart). Mode 1 shows the shared cart of ShopCartManager, every entry
 * selected at the start; the select mark toggles an entry and the picture opens it. setItems and
 * addItems page in other lists (purchased pictures).
 */
public class ShopCartAdapter extends BaseRecyclerAdapter2<ShopCartBean, BaseViewHolder> {

    public interface OnShopCartListener {
        void onSelectChanged(boolean isSelect, int count, float money);

        void onItemClick(ShopCartBean bean, int position);
    }

    public int mode;
    public ShopCartModel model;
    public OnShopCartListener listener;

    public ShopCartAdapter(int mode) {
        this.mode = mode;
        if (mode == 1) {
            // The manager's own list, so deletes there show here after a notify.
            items = ShopCartManager.getInstance().getCartItems();
            // Because items is the manager's list, marking every bean selected here also changes
            // the beans the manager holds.
            for (ShopCartBean bean : items) {
                bean.setSelect(true);
            }
        }
    }

    public void setOnShopCartListener(OnShopCartListener listener) {
        this.listener = listener;
    }

    public void setModel(ShopCartModel model) {
        this.model = model;
    }

    public void setItems(List<ShopCartBean> list) {
        // Copies the list, which in mode 1 also detaches the adapter from the manager's list.
        items = new ArrayList<>(list);
    }

    public void addItems(List<ShopCartBean> list) {
        // Appends to whatever list is current; in mode 1 before any setItems that is the manager's
        // list.
        items.addAll(list);
    }

    /**
     * Appends the end row under the last page.
     */
    public void showLoadMoreEnd() {
        ShopCartBean footer = new ShopCartBean();
        footer.setType(ShopCartBean.TYPE_FOOTER);
        items.add(footer);
        notifyItemInserted(items.size() - 1);
    }

    public void selectAll(boolean select) {
        for (ShopCartBean bean : items) {
            bean.setSelect(select);
        }
    }

    /**
     * Reports the selection after a toggle: all selected, the count and the summed price.
     */
    public final void notifySelectChanged() {
        // Example: three entries priced 1.5, 2 and 0.5 with the first two selected give count 2,
        // money 3.5 and false for all selected, since 2 is not 3.
        int count = 0;
        float money = 0;
        for (ShopCartBean bean : items) {
            if (bean.isSelect()) {
                count++;
                money += bean.getCartable().getCharge_amount();
            }
        }
        if (listener != null) {
            listener.onSelectChanged(count == items.size(), count, money);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's own type is the view type; onCreateViewHolder treats TYPE_FOOTER as the
        // footer and every other value as a cart cell.
        return items.get(position).getType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == ShopCartBean.TYPE_FOOTER ? new FooterHolder(parent) : new CartHolder(parent);
    }

    public class CartHolder extends BaseViewHolder<ShopCartBean, ShopCartItemBinding> {

        public CartHolder(ViewGroup parent) {
            super(parent, R.layout.item_shop_cart);
        }

        @Override
        public void bind(ShopCartBean bean, int position) {
            binding.setBean(bean);
            // Purchased pictures show the ordered media and no select mark.
            binding.selectText.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
            GlideManager.getInstance().loadImageWithPlaceholder(
                    (mode == 1 ? bean.getCartable() : bean.getOrderable()).getThumb_url(), binding.image);
            // Listeners are set again on every bind because holders are reused; each lambda
            // captures the bean and position of this bind.
            binding.selectText.setOnClickListener(v -> {
                bean.setSelect(!bean.isSelect());
                notifySelectChanged();
            });
            binding.image.setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(bean, position);
            });
        }
    }

    public class FooterHolder extends BaseViewHolder<ShopCartBean, FooterBinding> {

        public FooterHolder(ViewGroup parent) {
            super(parent, R.layout.item_recommend_footer);
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Full span makes the footer take the whole width of the staggered grid instead of one
            // column.
            params.setFullSpan(true);
            itemView.setLayoutParams(params);
        }

        @Override
        public void bind(ShopCartBean bean, int position) {
            binding.textView.setText("END");
        }
    }
}
