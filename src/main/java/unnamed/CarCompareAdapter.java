/*
 * Lists cars for comparison and keeps the ticked ones in selectedIds, a list of car ids shared by
 * the row clicks, selectAll, clearSelections and getSelectedType. Row clicks and selectAll report
 * each change through onSelectionChanged, which redraws all rows and passes the new count to the
 * listener. setSelectMode switches between compare and delete mode and drops all ticks without
 * telling the listener. clearSelections removes the ticked ids from BadgeManager.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.pritario.talmenex.R;
import com.pritario.talmenex.model.CarDetailBean;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The compare list: one row a car, ticked by a tap. Normally the ticked cars are the ones to
 * compare; in select mode they are the ones to delete. Each mode starts with nothing ticked.
 */
public class CarCompareAdapter extends BaseRecyclerAdapter2<CarDetailBean, CarCompareAdapter.CompareViewHolder> {

    public interface OnAllSelectListener {
        void onSelectionChanged(int total);
    }

    public boolean showBrand;
    public boolean selectMode;
    /**
     * Holds car ids rather than positions, so a tick follows its car even if the rows change
     * order; the row click handler keeps each id at most once.
     */
    public List<Integer> selectedIds = new ArrayList<>();
    public OnAllSelectListener allSelectListener;

    public CarCompareAdapter(boolean showBrand) {
        this.showBrand = showBrand;
    }

    public void setOnAllSelectListener(OnAllSelectListener listener) {
        this.allSelectListener = listener;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        selectedIds.clear();
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return selectedIds.size();
    }

    public boolean isAllSelected() {
        // Compares counts only: with three cars and three ticked ids it returns true. An empty
        // list is never all selected, so selectAll on it ticks nothing.
        return !items.isEmpty() && selectedIds.size() == items.size();
    }

    /**
     * Ticks every car, or unticks them all when all are ticked already.
     */
    public void selectAll() {
        boolean all = isAllSelected();
        selectedIds.clear();
        if (!all) {
            for (CarDetailBean car : items) {
                selectedIds.add(car.getCarId());
            }
        }
        onSelectionChanged();
    }

    /**
     * Deletes the ticked cars from the compare list; BadgeManager's event then reloads the rows.
     */
    public void clearSelections() {
        // Loops over a copy, so changes to selectedIds during BadgeManager.remove cannot break the
        // loop; the ticks are then cleared without redrawing or notifying the listener.
        for (Integer id : new ArrayList<>(selectedIds)) {
            BadgeManager.getInstance().remove(id);
        }
        selectedIds.clear();
    }

    /**
     * The ticked car ids joined with commas, for the configuration screen.
     */
    public String getSelectedType() {
        StringBuilder ids = new StringBuilder();
        // Ids come out in the order they were ticked, e.g. ticking 12 and then 7 gives "12,7";
        // with no ticks the result is an empty string.
        for (Integer id : selectedIds) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(id);
        }
        return ids.toString();
    }

    public final void onSelectionChanged() {
        notifyDataSetChanged();
        if (allSelectListener != null) {
            allSelectListener.onSelectionChanged(selectedIds.size());
        }
    }

    @Override
    public CompareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CompareViewHolder(parent);
    }

    public class CompareViewHolder extends BaseViewHolder<CarDetailBean, ItemCarDetailListBinding> {
        public CompareViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_car_detail_list);
        }

        @Override
        public void bind(CarDetailBean car, int position) {
            binding.tvCarName.setText(showBrand ? MessageFormat.format("{0} {1}", car.getBrandName(), car.getGoodsCarName()) : car.getGoodsCarName());
            binding.driverType.setText("指导价:");
            if (car.getGoodPrice() == null || car.getGoodPrice().isEmpty() || car.getGoodPrice().equals("0.00")) {
                binding.carPrice.setText("暂无报价");
            } else {
                binding.carPrice.setText(CommonUtils.formatThousandsString(car.getGoodPrice()));
            }
            binding.viewCarConfigure.setVisibility(View.GONE);
            // The tick decides the label: a ticked row reads 已选 in either mode, and an unticked
            // one reads 删除 in select mode and 对比 otherwise.
            boolean selected = selectedIds.contains(car.getCarId());
            binding.compareSelect.setVisibility(selected ? View.VISIBLE : View.GONE);
            binding.compareText.setText(selected ? "已选" : (selectMode ? "删除" : "对比"));
            itemView.setOnClickListener(v -> {
                if (selectedIds.contains(car.getCarId())) {
                    // Integer.valueOf makes this remove the id object, not the element at the
                    // index equal to the car id.
                    selectedIds.remove(Integer.valueOf(car.getCarId()));
                } else {
                    selectedIds.add(car.getCarId());
                }
                onSelectionChanged();
            });
        }
    }
}
