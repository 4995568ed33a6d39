package unnamed;

import android.content.Context;
import android.view.View;

import com.pritario.talmenex.model.YearsScreenBean;
import com.pritario.talmenex.weight.magicindicator.CarScreenTextView;
import com.pritario.talmenex.weight.magicindicator.CommonNavigator;

import java.util.List;

/**
 * Year chips of the car list: one CarScreenTextView per YearsScreenBean, titled with its name. A
 * tap hands the bean and its index to the listener, which selects that year.
 */
public class ScreenTabAdapter extends CommonNavigator.Adapter {

    public interface OnScreenSelectListener {
        void onScreenSelect(YearsScreenBean item, int index);
    }

    public List<YearsScreenBean> screens;
    public OnScreenSelectListener listener;

    public ScreenTabAdapter(List<YearsScreenBean> screens, OnScreenSelectListener listener) {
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
        titleView.setText(screens.get(index).getCarName());
        titleView.setOnClickListener(v -> listener.onScreenSelect(screens.get(index), index));
        return titleView;
    }
}
