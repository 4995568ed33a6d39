/*
 * Extends BrandListAdapter so that position 0 is a recommendation row built from
 * CarBrandRepository's current lists; every other position binds through the parent.
 * onCreateViewHolder makes a RecommendViewHolder for view type 1 and leaves the other types to the
 * parent. The row is rebuilt on every bind: both layouts are cleared, then one logo-and-name cell
 * is inflated per brand and per car.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.pritario.talmenex.R;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.BrandBean;
import com.pritario.talmenex.model.CarListBean;

import java.util.List;

/**
 * The 选车 list: BrandListAdapter whose header row (position 0, "选" on the letter bar) shows the
 * recommended brands and models of CarBrandRepository. A recommended brand goes to
 * itemClickListener as the brand rows do, a model to carClickListener.
 */
public class RecommendBrandListAdapter extends BrandListAdapter {

    /**
     * Must be set before a model cell is tapped; the cell calls it without a null check.
     */
    public OnItemClickListener<CarListBean> carClickListener;

    public RecommendBrandListAdapter() {
        super(false);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast relies on the parent giving position 0 view type 1. bind ignores the null item
        // and the position.
        if (position == 0) {
            ((RecommendViewHolder) holder).bind(null, 0);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 1 ? new RecommendViewHolder(parent) : super.onCreateViewHolder(parent, viewType);
    }

    public class RecommendViewHolder extends BaseViewHolder<BrandBean, ItemCarBrandRecommendBinding> {

        public RecommendViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_car_brand_recommend);
        }

        /**
         * The lists stay null when the recommended load failed; the row is then empty.
         */
        @Override
        public void bind(BrandBean item, int position) {
            // Clearing first keeps each rebind from adding a second copy of every cell.
            binding.brandLayout.removeAllViews();
            binding.carLayout.removeAllViews();
            List<BrandBean> brands = CarBrandRepository.getInstance().getRecommendedBrands();
            List<CarListBean> cars = CarBrandRepository.getInstance().getRecommendedCars();
            if (brands != null) {
                for (BrandBean brand : brands) {
                    // A recommended brand reaches the parent's itemClickListener, always with
                    // position 0.
                    addCell(binding.brandLayout, brand.getBrandLogo(), brand.getBrandName())
                            .setOnClickListener(v -> itemClickListener.onItemClick(brand, 0));
                }
            }
            if (cars != null) {
                for (CarListBean car : cars) {
                    addCell(binding.carLayout, car.getGoodLogo(), car.getGoodName())
                            .setOnClickListener(v -> carClickListener.onItemClick(car, 0));
                }
            }
        }

        private View addCell(LinearLayout row, String logo, String name) {
            // Inflated with attachToParent false and then added by hand, so the returned root is
            // the cell itself and can take the click listener.
            ItemRecommentBrandBinding cell = DataBindingUtil.inflate(LayoutInflater.from(row.getContext()), R.layout.item_recomment_brand, row, false);
            GlideManager.getInstance().loadImage(logo, cell.logo);
            cell.name.setText(name);
            row.addView(cell.getRoot());
            return cell.getRoot();
        }
    }
}
