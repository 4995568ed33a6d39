package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.ShopCartBean;

/**
 * Shows a thumbnail for each ShopCartBean. In mode 0 the image comes from the cartable object, and
 * in any other mode from the orderable object. Each item's margins depend on its position in the
 * list.
 */
public class CartAdapter extends BaseRecyclerAdapter2<ShopCartBean, CartAdapter.CartViewHolder> {

    /**
     * Pixel values converted once from 10 dp and 14 dp when the adapter is created.
     */
    public int itemMargin = DensityUtil.dp2px(10.0F);
    public int edgeMargin = DensityUtil.dp2px(14.0F);

    /**
     * 0 selects the cartable image and any other value the orderable one; the no-argument
     * constructor uses 0.
     */
    public int mode;

    public CartAdapter() {
        this(0);
    }

    public CartAdapter(int mode) {
        this.mode = mode;
    }

    public class CartViewHolder extends BaseViewHolder<ShopCartBean, ItemOrderImgBinding> {


        public CartViewHolder(ViewGroup viewGroup) {
            super(viewGroup, 2131493115);
        }


        @Override
        public void bind(ShopCartBean shopCartBean, int position) {

            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) binding.itemLayout.getLayoutParams();
            // The first item gets only the 14 dp left margin, the last item gets 10 dp left and 14
            // dp right, and the rest get 10 dp left. With a single item, position 0 matches the
            // first branch, so there is no right edge margin.
            if (position == 0) {
                params.setMargins(edgeMargin, 0, 0, 0);
            } else if (position == getItemCount() - 1) {
                params.setMargins(itemMargin, 0, edgeMargin, 0);
            } else {
                params.setMargins(itemMargin, 0, 0, 0);
            }
            binding.itemLayout.setLayoutParams(params);


            GlideManager.getInstance().loadImageWithPlaceholder(
                    (mode == 0 ? shopCartBean.getCartable() : shopCartBean.getOrderable()).getThumb_url(),
                    binding.thumbImage);

            // The listener is checked at bind time, so a listener set later only applies to views
            // bound after that.
            if (itemClickListener != null) {
                binding.itemLayout.setOnClickListener(v -> onItemClick(shopCartBean, position, v));
            }
        }

        private void onItemClick(ShopCartBean bean, int position, View view) {
            itemClickListener.onItemClick(bean, position);
        }
    }


    @NonNull
    @Override
    public CartViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new CartViewHolder(viewGroup);
    }

}
