/*
 * Header view holder for a photo list. It builds one navigator over the screen-car entries at
 * construction and reuses it on every bind. Picking an entry moves the navigator's selection and
 * passes the entry's type to the listener. Tapping the top container asks the listener to reset.
 * Binding either shows the empty state or shows a count title and attaches the navigator.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.pritario.talmenex.model.CarScreenBean;
import com.pritario.talmenex.model.FocusPhotoHeadBean;
import com.pritario.talmenex.weight.magicindicator.CommonNavigator;

import java.text.MessageFormat;
import java.util.List;

public class FocusPhotoHeadHolder extends BaseViewHolder<FocusPhotoHeadBean, MagicIndicatorBinding> {

    public CommonNavigator navigator;
    public ScreenFilterListener listener;


    public interface ScreenFilterListener{
        void onTypeSelected(String type);

        void onReset();
    }


    public FocusPhotoHeadHolder(ViewGroup parent, List<CarScreenBean> screenCars, ScreenFilterListener listener){
        super(parent, 2131493137);

        this.listener = listener;

        navigator = new CommonNavigator(parent.getContext());
        navigator.setShowMask(true);

        // Item taps go through onScreenItemSelected, so the navigator's highlight moves before the
        // listener is told the new type.
        ScreenCarAdapter carAdapter = new ScreenCarAdapter(screenCars, (bean, position) -> {
            onScreenItemSelected(listener, bean, position);
        });
        navigator.setAdapter(carAdapter);
        navigator.setScreenCar(true);
    }

    private void onScreenItemSelected(ScreenFilterListener listener, CarScreenBean bean, int position) {
        navigator.onPageSelected(position);
        listener.onTypeSelected(bean.getType());
    }

    @Override
    public void bind(FocusPhotoHeadBean item, int position) {

        // A new click listener is set on every bind, and each replaces the previous one.
        binding.topContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onReset();
            }
        });

        // A count of zero shows bottomContainer and hides bottomFrame. The title and navigator are
        // set only for a nonzero count.
        if (item.getPhotoCount() == 0){
            binding.bottomContainer.setVisibility(View.VISIBLE);
            binding.bottomFrame.setVisibility(View.GONE);
        }else{
            binding.bottomContainer.setVisibility(View.GONE);
            binding.bottomFrame.setVisibility(View.VISIBLE);

            // MessageFormat formats the count with locale grouping, so in an English locale 1234
            // appears as "1,234" after the label.
            binding.titleText.setText(MessageFormat.format("{0} {1}",
                    CommonUtils.getStringRes(2131755194),
                    item.getPhotoCount()));

            binding.magicIndicator.setNavigator(navigator);
        }

    }
}
