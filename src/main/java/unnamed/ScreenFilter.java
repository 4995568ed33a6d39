package unnamed;

import com.pritario.talmenex.model.CarScreenBean;

import java.util.List;

/**
 * Holds the type groups of a brand's cars and the listener told which group was chosen.
 */
public class ScreenFilter {

    public interface OnScreenListener {
        void onScreen(CarScreenBean screenBean);
    }

    public List<CarScreenBean> data;
    public OnScreenListener listener;

    public void setData(List<CarScreenBean> data) {
        this.data = data;
    }

    public void setOnScreenListener(OnScreenListener listener) {
        this.listener = listener;
    }
}
