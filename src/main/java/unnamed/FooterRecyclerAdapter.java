/*
 * A RecyclerView adapter over FocusOrderBean items that shows each order as a row with a
 * horizontal inner list of its details, plus footer rows that all display one shared text. The
 * item's type picks the holder: type 2 makes a HeaderViewHolder, which shows footerText, and any
 * other type makes a DetailViewHolder, which feeds the order's details to a CartAdapter and
 * forwards clicks on them to onImageClickListener. Each call to setFooterText adds a new type-2
 * item, and resetFooter does the same with the current text.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.model.FocusOrderBean;
import com.pritario.talmenex.model.ShopCartBean;

import java.util.List;

public class FooterRecyclerAdapter extends BaseRecyclerAdapter2<FocusOrderBean, BaseViewHolder> {

    /**
     * Must be set before any detail is clicked, because onDetailClick calls it without a null
     * check.
     */
    public OnImageClickListener onImageClickListener;

    public void setOnImageClickListener(OnImageClickListener onImageClick) {
        this.onImageClickListener = onImageClick;
    }

    /**
     * Every footer row reads this one value, so a change shows in a row only when that row is
     * bound again.
     */
    public String footerText = "END";


    public void resetFooter() {
        setFooterText(footerText);
    }


    public void setFooterText(String footerText) {
        // The count before adding is the position reported as inserted; for example, 5 items gives
        // position 5.
        int start = getItemCount();
        // The text is replaced only when it differs, but a new footer item is added on every call,
        // so two calls give two footer rows.
        if (!this.footerText.equals(footerText)) {
            this.footerText = footerText;

        }
        FocusOrderBean focusOrderBean = new FocusOrderBean();
        focusOrderBean.setType(2);
        addItem(focusOrderBean);
        notifyItemInserted(start);
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's own type is used directly as the view type, so type 2 must mean footer for
        // onCreateViewHolder.
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {

        // Dispatch is by holder class, not by view type; both holders get the same item and
        // position.
        if (viewHolder instanceof HeaderViewHolder)
            ((HeaderViewHolder) viewHolder).bind(items.get(position), position);
        else
            ((DetailViewHolder) viewHolder).bind(items.get(position), position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return new HeaderViewHolder(parent);
        } else {
            return new DetailViewHolder(parent);
        }
    }

    public class DetailViewHolder extends BaseViewHolder<FocusOrderBean, DetailBinding2> {
        public CartAdapter detailAdapter = new CartAdapter(1);

        public DetailViewHolder(ViewGroup parent) {
            super(parent, 2131493116);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false));
            binding.recyclerView.setAdapter(detailAdapter);
        }


        @Override
        public void bind(FocusOrderBean focusOrder, int position) {
            // The holder's single inner adapter is refilled on every bind, because holders are
            // reused across positions.
            detailAdapter.setData(focusOrder.getDetails());
            detailAdapter.notifyDataSetChanged();
            binding.setBean(focusOrder);
            // The listener is replaced on each bind, so the captured focusOrder is always the
            // order of the row currently shown.
            detailAdapter.setOnItemClickListener((invoice, positionImage) -> onDetailClick(focusOrder, invoice, positionImage));

        }

        private void onDetailClick(FocusOrderBean focusOrder, ShopCartBean shopCartBean, int positionImage) {  //点击事件
            // Passes the whole detail list and the clicked index, not the clicked item.
            onImageClickListener.onImageClick(focusOrder.getDetails(), positionImage);
        }
    }


    public class HeaderViewHolder extends BaseViewHolder<FocusOrderBean, FooterBinding> {


        public HeaderViewHolder(ViewGroup parent) {
            super(parent, 2131493149);
        }

        @Override
        public void bind(FocusOrderBean footerBean, int position) {
            // Uses the adapter's footerText at bind time; the bound bean is ignored.
            binding.textView.setText(footerText);
        }
    }

    public interface OnImageClickListener {
        void onImageClick(List<ShopCartBean> invoices, int position);
    }
}
