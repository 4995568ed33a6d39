/*
 * Lists the variants passed in the arguments and turns a tap into the car picker's final action.
 * initView reads "list", "type", "path" and "brand_name", copies the logo and brand name onto each
 * variant, and hands the list to a CarAdapter. Each CarViewHolder row calls onCarSelected when
 * tapped. onCarSelected performs the action chosen by type and then closes the four picker
 * screens; an unhandled type returns before closing anything.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritario.talmenex.R;
import com.pritario.talmenex.model.CarDetailBean;
import com.pritario.talmenex.view.mine.VehicleCertificationActivity;
import com.pritario.talmenex.view.released.SearchCarActivity;
import com.pritario.talmenex.view.released.SelectCarBrandActivity;
import com.pritario.talmenex.view.released.SelectCarModelActivity;
import com.pritario.talmenex.view.released.SelectCarModelTypeActivity;
import com.pritario.talmenex.view.released.public_praise.ReleasePublicPraiseActivity;

import org.greenrobot.eventbus.EventBus;

import java.text.MessageFormat;
import java.util.List;

/**
 * One tab of SelectCarModelTypeActivity: the variants ("list") of a model year. A tap ends the
 * car picker with the variant, by the picker's "type": 3 reviews it, 4 adds it to the compare
 * list, 5 adds it to the open configuration table (event 9) and 6 certifies it.
 */
public class CarListFragment2 extends BaseFragment<AppViewModelFactory, RecyclerLayoutBinding> {

    public List<CarDetailBean> cars;
    /**
     * This is the picker mode, checked case by case in onCarSelected. Any value outside 3 to 6
     * makes a tap do nothing.
     */
    public int type;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sheet_select_car;
    }

    @Override
    public void initView() {
        cars = getArguments().getParcelableArrayList("list");
        type = getArguments().getInt("type");
        // The variants of /api/good/cars may lack the series' logo and brand name, which the
        // review and certification screens show.
        for (CarDetailBean car : cars) {
            car.setGoodLogo(getArguments().getString("path"));
            car.setBrandName(getArguments().getString("brand_name"));
        }
        // Each variant already carries the logo and brand name before the rows bind, because the
        // loop above has run first.
        CarAdapter adapter = new CarAdapter();
        adapter.setData(cars);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    public final void onCarSelected(CarDetailBean car) {
        Activity activity = getActivity();
        switch (type) {
            case 3:
                // Any review screen already open is closed before a new one is launched with the
                // chosen variant, so a second one does not stack on it.
                ActivityStackManager.getInstance().finishActivityByClass(ReleasePublicPraiseActivity.class);
                ReleasePublicPraiseActivity.launch(activity, car);
                break;
            case 4:
                // The variant goes into the compare list under its car id. No screen is opened
                // here.
                BadgeManager.getInstance().add(car.getCarId(), car);
                break;
            case 5:
                // Only the car id travels, under event code 9, to whichever subscriber holds the
                // open configuration table.
                EventBus.getDefault().post(new EventMessage(9, car.getCarId()));
                break;
            case 6:
                ActivityStackManager.getInstance().finishActivityByClass(VehicleCertificationActivity.class);
                VehicleCertificationActivity.start(activity, car);
                break;
            default:
                // This uses return rather than break, so an unknown type leaves every picker
                // screen open.
                return;
        }
        // This runs after each handled type. It closes the brand, search, model and model-type
        // pickers, so none of the picker steps remain behind the result.
        ActivityStackManager.getInstance().finishActivityByClass(SelectCarBrandActivity.class);
        ActivityStackManager.getInstance().finishActivityByClass(SearchCarActivity.class);
        ActivityStackManager.getInstance().finishActivityByClass(SelectCarModelActivity.class);
        ActivityStackManager.getInstance().finishActivityByClass(SelectCarModelTypeActivity.class);
    }

    public class CarAdapter extends BaseRecyclerAdapter2<CarDetailBean, CarViewHolder> {
        @Override
        public CarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CarViewHolder(parent);
        }
    }

    /**
     * A variant row: name, guide price and cylinder count; the check mark is not used here.
     */
    public class CarViewHolder extends BaseViewHolder<CarDetailBean, ActionSheetBinding> {
        public CarViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_select_car_bottom_sheet);
        }

        @Override
        public void bind(CarDetailBean car, int position) {
            binding.titleText.setText(car.getGoodsCarName());
            binding.iconView.setVisibility(View.GONE);
            // Example: a price of null, "" or "0.00", or a sale status of 2, shows "暂无报价". A real
            // price such as "123456" is passed through formatThousandsString first.
            if (car.getGoodPrice() == null || car.getGoodPrice().isEmpty() || car.getGoodPrice().equals("0.00") || car.getSaleStatus() == 2) {
                binding.albumButton.setText("暂无报价");
            } else {
                binding.albumButton.setText(MessageFormat.format("指导价: {0}", CommonUtils.formatThousandsString(car.getGoodPrice())));
            }
            // A null or empty cylinder count shows "未知" instead of a number.
            binding.cancelButton.setText(MessageFormat.format("气缸数: {0}", car.getGoodCylinder() == null || car.getGoodCylinder().isEmpty() ? "未知" : car.getGoodCylinder()));
            // The bound bean is passed, not the position, so the tap acts on this row's own
            // variant.
            itemView.setOnClickListener(v -> onCarSelected(car));
        }
    }
}
