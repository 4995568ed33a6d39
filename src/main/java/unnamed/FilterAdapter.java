package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.pritario.talmenex.R;
import com.pritario.talmenex.model.ScreenCarBean;
import com.pritario.talmenex.weight.magicindicator.CarScreenTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of filter chips on the car filter screen. A single-choice row (price, emissions) hands
 * over the chosen option's range as JSON, or "" when the option was tapped off; a multi-choice row
 * (car type, order) hands over the labels of all chosen options joined with commas. The 自定义
 * option is left to the listener, which opens its range popup.
 */
public class FilterAdapter extends BaseRecyclerAdapter2<ScreenCarBean, FilterAdapter.FilterViewHolder> {

    public interface OnFilterSelectListener {
        void onFilterSelected(int type, ScreenCarBean item, String jsonStr, View view);
    }

    public boolean singleChoice;
    /**
     * Passed back to the listener: 1 price, 2 emissions, 3 car type, 4 order.
     */
    public int type;
    public OnFilterSelectListener listener;

    public FilterAdapter(boolean singleChoice, int type) {
        this.singleChoice = singleChoice;
        this.type = type;
    }

    public void setListener(OnFilterSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Unselects every option.
     */
    public void clear() {
        for (ScreenCarBean bean : items) {
            bean.setSelect(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(parent);
    }

    public final void onOptionClick(ScreenCarBean item, View view) {
        String jsonStr;
        if (item.getMessage().equals("自定义")) {
            jsonStr = item.getSearchObject() == null ? "" : item.getSearchObject().toString();
        } else if (singleChoice) {
            boolean select = !item.isSelect();
            for (ScreenCarBean bean : items) {
                bean.setSelect(false);
            }
            item.setSelect(select);
            jsonStr = select ? item.getSearchObject().toString() : "";
        } else {
            item.setSelect(!item.isSelect());
            List<String> labels = new ArrayList<>();
            for (ScreenCarBean bean : items) {
                if (bean.isSelect()) {
                    labels.add(bean.getMessage());
                }
            }
            jsonStr = TextUtils.join(",", labels);
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onFilterSelected(type, item, jsonStr, view);
        }
    }

    public class FilterViewHolder extends BaseViewHolder<ScreenCarBean, ItemCarScreenBinding> {
        public FilterViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_car_screen);
        }

        @Override
        public void bind(ScreenCarBean item, int position) {
            CarScreenTextView chip = (CarScreenTextView) binding.getRoot();
            chip.setText(item.getMessage());
            // The chip's own styles: bold on the selected background, or plain.
            if (item.isSelect()) {
                chip.onSwipeEnd(position, getItemCount());
            } else {
                chip.onSwipeStart(position, getItemCount());
            }
            chip.setOnClickListener(v -> onOptionClick(item, v));
        }
    }
}
