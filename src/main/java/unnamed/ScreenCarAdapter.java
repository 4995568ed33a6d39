package unnamed;

import android.content.Context;
import android.view.View;

import com.pritario.talmenex.model.CarScreenBean;
import com.pritario.talmenex.weight.magicindicator.CarScreenTextView;
import com.pritario.talmenex.weight.magicindicator.CommonNavigator;

import java.util.List;

/**
 * Filter chips of a MagicIndicator (car types, or a focus post's time slots): one CarScreenTextView
 * a screen, no indicator line. A tap goes to the listener with the screen and its index.
 */
public class ScreenCarAdapter extends CommonNavigator.Adapter {

    public interface OnItemSelectListener {
        void onItemSelect(CarScreenBean bean, int position);
    }

    public List<CarScreenBean> screens;
    public OnItemSelectListener listener;

    public ScreenCarAdapter(List<CarScreenBean> screens, OnItemSelectListener listener) {
        this.screens = screens;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return screens == null ? 0 : screens.size();
    }

    @Override
    public View getTitleView(Context context, int index) {
        CarScreenTextView titleView = new CarScreenTextView(context);
        titleView.setText(screens.get(index).getType());
        titleView.setOnClickListener(v -> {
            if (listener != null) listener.onItemSelect(screens.get(index), index);
        });
        return titleView;
    }

    @Override
    public CommonNavigator.PagerIndicator getIndicator(Context context) {
        return null;
    }
}
