package unnamed;

import android.view.ViewGroup;

import com.pritario.talmenex.R;
import com.pritario.talmenex.model.DistributorBean;

/**
 * Dealers of a series in the order /api/shop/index gives them, those in city first. A dealer whose
 * city or county is city shows as item_distributor; any other as item_other_distributor, which
 * names its city.
 */
public class DistributorAdapter extends BaseRecyclerAdapter2<DistributorBean, BaseViewHolder> {

    public String city;

    /**
     * 0 for a dealer in city, 1 for one elsewhere.
     */
    @Override
    public int getItemViewType(int position) {
        DistributorBean shop = items.get(position);
        return city.equals(shop.getCity()) || city.equals(shop.getCounty()) ? 0 : 1;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 0 ? new DistributorViewHolder(parent) : new OtherDistributorViewHolder(parent);
    }

    public class DistributorViewHolder extends BaseViewHolder<DistributorBean, ItemDistributorBinding> {

        public DistributorViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_distributor);
        }

        @Override
        public void bind(DistributorBean shop, int position) {
            binding.name.setText(shop.getName());
            binding.address.setText(shop.getCounty() + " " + shop.getAddress());
            binding.phone.setText(shop.getPhone());
        }
    }

    public class OtherDistributorViewHolder extends BaseViewHolder<DistributorBean, ItemOtherDistributorBinding> {

        public OtherDistributorViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_other_distributor);
        }

        @Override
        public void bind(DistributorBean shop, int position) {
            binding.name.setText(shop.getName());
            binding.address.setText(shop.getCity() + " " + shop.getCounty() + " " + shop.getAddress());
        }
    }
}
