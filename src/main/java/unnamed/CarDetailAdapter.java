/*
 * Binds a list of car entries in which each entry's type chooses the row: type 1 shows the name, a
 * price label and the price, plus a compare toggle and a configure button, and every other type
 * shows a year header. The compare toggle reads and updates BadgeManager.getInstance() by car id,
 * so its state is rebuilt on every bind. The configure button opens CarConfigActivity for that
 * car, using the activity returned by ActivityStackManager.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseApplication;
import com.pritario.talmenex.model.CarDetailBean;
import com.pritario.talmenex.view.car.detail.CarConfigActivity;

/**
 * 车型详情适配器
 */

public class CarDetailAdapter extends BaseRecyclerAdapter2<CarDetailBean, BaseViewHolder> {

    @Override
    public int getItemViewType(int position) {
        // The bean's own type value serves as the view type, so onCreateViewHolder receives it
        // unchanged.
        return items.get(position).getType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only 1 builds a detail row; every other value, unknown ones included, gets a year row.
        if (viewType == 1) {
            return new CarDetailViewHolder(parent);
        } else {
            return new CarYearViewHolder(parent);
        }
    }

    /**
     * 车型详情
     */
    public class CarDetailViewHolder extends BaseViewHolder<CarDetailBean, ItemCarDetailListBinding> {
        public CarDetailViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_car_detail_list);
        }

        @Override
        public void bind(final CarDetailBean bean, int position) {
            // Status 1 and 2 share the price rules and differ only in the label text. Any other
            // status shows the price in the normal style and the fixed color, and status 3 also
            // gets a suffix after the name.
            if (bean.getSaleStatus() == 1) {
                binding.tvCarName.setText(bean.getGoodsCarName());
                binding.driverType.setText("指导价:");
                // A price counts as missing when it is null, empty or exactly the string "0.00";
                // any other string, such as "0", is formatted as a price.
                if (bean.getGoodPrice() != null && !bean.getGoodPrice().isEmpty() && !bean.getGoodPrice().equals("0.00")) {
                    binding.carPrice.setText(CommonUtils.formatThousandsString(bean.getGoodPrice()));
                    binding.carPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    binding.carPrice.setTextColor(BaseApplication.context.getResources().getColor(R.color.price_color));
                } else {
                    binding.carPrice.setText("暂无报价");
                    binding.carPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    binding.carPrice.setTextColor(Color.parseColor("#979aa6"));
                }
            } else if (bean.getSaleStatus() == 2) {
                binding.tvCarName.setText(bean.getGoodsCarName());
                binding.driverType.setText("预售价:");
                if (bean.getGoodPrice() != null && !bean.getGoodPrice().isEmpty() && !bean.getGoodPrice().equals("0.00")) {
                    binding.carPrice.setText(CommonUtils.formatThousandsString(bean.getGoodPrice()));
                    binding.carPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    binding.carPrice.setTextColor(BaseApplication.context.getResources().getColor(R.color.price_color));
                } else {
                    binding.carPrice.setText("暂无报价");
                    binding.carPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    binding.carPrice.setTextColor(Color.parseColor("#979aa6"));
                }
            } else {
                binding.tvCarName.setText(
                        bean.getSaleStatus() == 3 ? bean.getGoodsCarName() + "(未引进)" : bean.getGoodsCarName());
                binding.driverType.setText("指导价:");
                // Style and color are set before the text here, so the price and the placeholder
                // share the plain look.
                binding.carPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.carPrice.setTextColor(Color.parseColor("#979aa6"));
                if (bean.getGoodPrice() != null && !bean.getGoodPrice().isEmpty() && !bean.getGoodPrice().equals("0.00")) {
                    binding.carPrice.setText(CommonUtils.formatThousandsString(bean.getGoodPrice()));
                } else {
                    binding.carPrice.setText("暂无报价");
                }
            }

            // The compare state is set on every bind because a recycled row may still show the
            // state of another car.
            if (BadgeManager.getInstance().contains(bean.getCarId())) {
                binding.compareSelect.setVisibility(View.VISIBLE);
                binding.compareText.setText("取消对比");
            } else {
                binding.compareSelect.setVisibility(View.GONE);
                binding.compareText.setText("车型对比");
            }

            // The click checks BadgeManager again instead of using the state from bind, so each
            // click flips the membership, the check mark and the label together for the captured
            // bean.
            binding.compareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BadgeManager.getInstance().contains(bean.getCarId())) {
                        binding.compareSelect.setVisibility(View.GONE);
                        binding.compareText.setText("车型对比");
                        BadgeManager.getInstance().remove(bean.getCarId());
                    } else {
                        binding.compareSelect.setVisibility(View.VISIBLE);
                        binding.compareText.setText("取消对比");
                        BadgeManager.getInstance().add(bean.getCarId(), bean);
                    }
                }
            });

            binding.viewCarConfigure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The car id becomes a string by concatenation; the activity passed is the one
                    // peekActivity returns at click time.
                    CarConfigActivity.start(ActivityStackManager.getInstance().peekActivity(), bean.getCarId() + "");
                }
            });
        }
    }

    /**
     * 年款item
     */
    public class CarYearViewHolder extends BaseViewHolder<CarDetailBean, ItemCarYearBinding> {

        public CarYearViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_car_year);
        }

        @Override
        public void bind(CarDetailBean bean, int position) {
            // Only the year is shown, with a fixed suffix.
            binding.yearSell.setText(bean.getYear() + "款");
        }
    }
}
