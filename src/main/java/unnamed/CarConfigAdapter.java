/*
 * Shows one head cell for each configuration bean, and in compare mode adds an extra add cell at
 * the end while fewer than 10 beans are shown. The real count comes from super.getItemCount:
 * positions below it are head cells (view type 0), and the one position after them is the add cell
 * (type 1), which is bound with a null bean. Clicks go by position to the single
 * OnConfigClickListener, which must be set before any cell is tapped.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritario.talmenex.R;
import com.pritario.talmenex.model.CarConfigListBean;

import java.text.MessageFormat;

/**
 * The car row above the configuration table: one head cell a car (name, price, pin, delete and the
 * compare toggle). In compare mode an "add" cell follows while fewer than 10 cars are shown, the
 * names carry the brand and the compare toggle is hidden.
 */
public class CarConfigAdapter extends BaseRecyclerAdapter2<CarConfigListBean, BaseViewHolder> {

    public interface OnConfigClickListener {
        void onAddClick();

        void onDeleteClick(int position);

        void onPinClick(int position);

        void onCompareToggle(ImageView imageView, TextView textView, int position, CarConfigListBean bean);
    }

    public boolean compareMode;
    /**
     * One listener receives add, delete, pin and compare-toggle clicks, although it is set through
     * setOnDeleteClickListener.
     */
    public OnConfigClickListener listener;

    public void setCompareMode(boolean compareMode) {
        this.compareMode = compareMode;
    }

    public void setOnDeleteClickListener(OnConfigClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // With 4 cars in compare mode this gives 5, the last being the add cell; with 10 or more
        // cars no add cell is added.
        return compareMode && count < 10 ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the bean count rather than getItemCount, so only the one position past the beans
        // gets type 1.
        return position < super.getItemCount() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The add cell gets a null bean; only AddViewHolder receives it, and it never reads the
        // bean.
        holder.bind(position < super.getItemCount() ? items.get(position) : null, position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 1 ? new AddViewHolder(parent) : new HeadViewHolder(parent);
    }

    public class HeadViewHolder extends BaseViewHolder<CarConfigListBean, ItemRowBinding> {
        public HeadViewHolder(ViewGroup parent) {
            super(parent, R.layout.layout_car_config_head);
        }

        @Override
        public void bind(CarConfigListBean bean, int position) {
            // In compare mode the brand name comes before the car name, joined by one space.
            binding.carName.setText(compareMode ? bean.getBrandName() + " " + bean.getCarName() : bean.getCarName());
            // The same price rules as the pinned car.
            if (bean.getGoodPrice() == null || bean.getGoodPrice().isEmpty() || bean.getGoodPrice().equals("0.00")) {
                binding.priceText.setText("暂无报价");
            } else if (bean.getSaleStatus() == 2) {
                binding.priceText.setText("即将上市");
            } else {
                binding.priceText.setText(MessageFormat.format("￥:{0}", CommonUtils.formatThousandsString(bean.getGoodPrice())));
            }
            binding.changeButton.setText("钉住");
            // Hiding the root in compare mode also hides the compare toggle, whose click handler
            // is set on this root.
            binding.root.setVisibility(compareMode ? View.GONE : View.VISIBLE);
            // The toggle state is read from BadgeManager on each bind, not from the bean, so it
            // matches the compare list whenever the rows are redrawn.
            if (BadgeManager.getInstance().contains(bean.getCarId())) {
                binding.selectImage.setImageResource(R.drawable.selection_hint_color);
                binding.selectText.setText("已对比");
                binding.selectText.setTextColor(binding.selectText.getResources().getColor(R.color.hint_text));
            } else {
                binding.selectImage.setImageResource(R.drawable.selection_img);
                binding.selectText.setText("对比");
                binding.selectText.setTextColor(Color.parseColor("#ec6005"));
            }
            // Each position is captured when the cell is bound, so the listener receives the
            // position the bean had at that time.
            binding.deleteButton.setOnClickListener(v -> listener.onDeleteClick(position));
            binding.changeButton.setOnClickListener(v -> listener.onPinClick(position));
            binding.root.setOnClickListener(v -> listener.onCompareToggle(binding.selectImage, binding.selectText, position, bean));
        }
    }

    public class AddViewHolder extends BaseViewHolder<CarConfigListBean, CardFrameBinding> {
        public AddViewHolder(ViewGroup parent) {
            super(parent, R.layout.layout_car_config_head_add);
        }

        @Override
        public void bind(CarConfigListBean bean, int position) {
            itemView.setOnClickListener(v -> listener.onAddClick());
        }
    }
}
