/*
 * Binds the rows of a car model list, each showing the model name, a logo and a price block whose
 * label, style and tags depend on the sale status. displayMode is fixed at construction and
 * decides whether the brand name prefixes the model name. Tapping a row goes to the adapter's item
 * click listener when one is set; otherwise it opens the car detail screen for that bean.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseApplication;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.CarListBean;
import com.pritario.talmenex.view.car.detail.CarDetailActivity;

import java.text.MessageFormat;

/**
 * 车型列表适配器
 */
public class CarListAdapter extends BaseRecyclerAdapter4<CarListBean, CarListAdapter.CarViewHolder> {

    /**
     * Only the value 2 changes the output, giving the brand plus the model name; the no-argument
     * constructor uses 1.
     */
    public int displayMode;

    public CarListAdapter() {
        this(1);
    }

    public CarListAdapter(int displayMode) {
        this.displayMode = displayMode;
    }

    @Override
    public CarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarViewHolder(parent);
    }

    public class CarViewHolder extends BaseViewHolder<CarListBean, ItemCarListBinding> {
        public CarViewHolder(ViewGroup parent) {
            super(parent, 2131493067);
        }

        @Override
        public void bind(CarListBean bean, int position) {
            // The listener is set again on each bind, so a recycled holder always reports the bean
            // and position it currently shows.
            binding.itemLayout.setOnClickListener(v -> onCardClick(bean, position, v));

            binding.overallImageIcon.setVisibility(bean.getOverall_images() == null ? View.GONE : View.VISIBLE);

            // Every branch sets the visibility of both saleTag and saleStatus, and the price
            // label, typeface, color and text, because a recycled row may still carry the state of
            // another status.
            if (bean.getSaleStatus() == 1) {//在售
                binding.saleStatus.setVisibility(View.GONE);
                binding.price.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.price.setTextColor(BaseApplication.context.getResources().getColor(R.color.price_color));
                binding.priceLabel.setText("指导价:");
                binding.price.setText(CommonUtils.formatPriceRange(bean.getMinPrice(), bean.getMaxPrice()));
                if (bean.hasNewCar()) {
                    binding.saleTag.setBackgroundResource(2131231121);
                    binding.saleTag.setText("新车上市");
                    binding.saleTag.setVisibility(View.VISIBLE);
                } else {
                    binding.saleTag.setVisibility(View.GONE);
                }
            } else if (bean.getSaleStatus() == 2) {//待销
                binding.saleStatus.setVisibility(View.GONE);
                binding.saleTag.setBackgroundResource(2131231284);
                binding.saleTag.setText("即将上市");
                binding.saleTag.setVisibility(View.VISIBLE);
                binding.priceLabel.setText("预售价:");
                String price = CommonUtils.formatPriceRange(bean.getMinPrice(), bean.getMaxPrice());
                // The price takes the muted style only when formatPriceRange returns the 暂无报价
                // text; any real range stays bold in the price color.
                if (price.equals("暂无报价")) {
                    binding.price.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    binding.price.setTextColor(Color.parseColor("#979aa6"));
                } else {
                    binding.price.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    binding.price.setTextColor(BaseApplication.context.getResources().getColor(R.color.price_color));
                }
                binding.price.setText(price);
            } else if (bean.getSaleStatus() == 3) {//未引进
                binding.saleTag.setVisibility(View.GONE);
                binding.saleStatus.setText("未引进");
                binding.priceLabel.setText("指导价:");
                binding.saleStatus.setVisibility(View.VISIBLE);
                binding.price.setTextColor(Color.parseColor("#979aa6"));
                binding.price.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.price.setText(CommonUtils.formatPriceRange(bean.getMinPrice(), bean.getMaxPrice()));
            } else {//停售
                binding.saleTag.setVisibility(View.GONE);
                binding.saleStatus.setText("停售");
                binding.priceLabel.setText("指导价:");
                binding.saleStatus.setVisibility(View.VISIBLE);
                binding.price.setTextColor(Color.parseColor("#979aa6"));
                binding.price.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.price.setText(CommonUtils.formatPriceRange(bean.getMinPrice(), bean.getMaxPrice()));
            }

            if (displayMode == 2) {
                // Example: brand " Foo " and model "Bar" give "Foo Bar". Both names are trimmed,
                // so neither may be null.
                binding.carName.setText(MessageFormat.format("{0} {1}", bean.getBrandName().trim(), bean.getGoodName().trim()));
            } else {
                binding.carName.setText(bean.getGoodName().trim());
            }

            GlideManager.getInstance().loadThumbSuffixImage(bean.getGoodLogo(), binding.carLogo);
        }

        private void onCardClick(CarListBean bean, int position, View v) {
            // Without an item click listener, the row opens the detail screen from the activity on
            // top of the stack. A set listener fully replaces that navigation.
            if (CarListAdapter.this.itemClickListener == null) {
                CarDetailActivity.start(ActivityStackManager.getInstance().peekActivity(), bean);
            } else {
                CarListAdapter.this.itemClickListener.onItemClick(bean, position);
            }
        }
    }
}
