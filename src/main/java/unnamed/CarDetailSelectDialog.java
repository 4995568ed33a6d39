/*
 * Shows a dialog that lists car variants, one row per CarDetailBean, and reports the row the user
 * taps. setCarList stores the current selection and builds the adapter, and setupViews attaches
 * that adapter to the RecyclerView, so the list has to be supplied first. Each row shows the name,
 * price, cylinder count and seat height, rounds the corners of the first and last rows, and shows
 * an icon on the row whose car id matches selectedCar. Tapping a row replaces selectedCar, calls
 * the listener and closes the dialog.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritario.talmenex.model.CarDetailBean;

import java.text.MessageFormat;
import java.util.List;

public class CarDetailSelectDialog extends BaseBindingDialog<RecyclerLayoutBinding> {
    public CarDetailAdapter adapter;
    public OnCarSelectedListener itemClickListener;
    /**
     * Every bind reads this to decide which row shows the icon, and onItemSelected replaces it
     * before the listener is called.
     */
    public CarDetailBean selectedCar;

    public interface OnCarSelectedListener {
        void onCarSelected(CarDetailBean car);
    }

    @Override
    public int getLayoutId() {
        return 2131493049;
    }

    @Override
    public boolean isFixedSize() {
        return false;
    }

    @Override
    public void setupViews() {
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.binding.recyclerView.setAdapter(this.adapter);
    }

    public void setOnItemClickListener(OnCarSelectedListener clickListener) {
        this.itemClickListener = clickListener;
    }

    /**
     * selectedCar must be non-null: bind compares every row's car id against it.
     */
    public void setCarList(List<CarDetailBean> carList, CarDetailBean selectedCar) {
        this.selectedCar = selectedCar;
        // Each call builds a new adapter that holds only carList.
        this.adapter = new CarDetailAdapter();
        this.adapter.setData(carList);
    }

    public class CarDetailAdapter extends BaseRecyclerAdapter2<CarDetailBean, CarDetailViewHolder> {
        public CarDetailAdapter() {
        }

        @Override
        public CarDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CarDetailViewHolder(parent);
        }
    }

    public class CarDetailViewHolder extends BaseViewHolder<CarDetailBean, ActionSheetBinding> {
        public CarDetailViewHolder(ViewGroup parent) {
            super(parent, 2131493162);
        }

        private void onItemSelected(CarDetailBean carDetail, View view) {
            // selectedCar changes before the listener runs, so the listener already sees the
            // updated selection.
            CarDetailSelectDialog.this.selectedCar = carDetail;
            CarDetailSelectDialog.this.itemClickListener.onCarSelected(carDetail);
            CarDetailSelectDialog.this.dismiss();
        }

        @Override
        public void bind(CarDetailBean carDetail, int position) {
            this.binding.titleText.setText(carDetail.getGoodsCarName());
            // The tap handler is attached only if a listener was set before this row was bound, so
            // rows bound earlier stay unclickable until they are bound again.
            if (CarDetailSelectDialog.this.itemClickListener != null) {
                this.itemView.setOnClickListener(view -> onItemSelected(carDetail, view));
            }
            // Only the first row (side 3 hidden) and the last row (side 1 hidden) keep a 10 dp
            // radius, and middle rows get radius 0. A one-item list takes this first branch,
            // because position 0 is tested before the last-row case.
            if (position == 0) {
                this.binding.container.setHideRadiusSide(3);
                this.binding.container.setRadius(DensityUtil.dpToPx(10.0f));
                this.binding.container.refreshShape();
            } else if (position == CarDetailSelectDialog.this.adapter.getItemCount() - 1) {
                this.binding.container.setHideRadiusSide(1);
                this.binding.container.setRadius(DensityUtil.dpToPx(10.0f));
                this.binding.container.refreshShape();
            } else {
                this.binding.container.setHideRadiusSide(0);
                this.binding.container.setRadius(DensityUtil.dpToPx(0.0f));
                this.binding.container.refreshShape();
            }
            // The no-quote text appears when the price is null, empty or "0.00", or when the sale
            // status is 2. Otherwise the row shows the guide price with thousands grouping.
            if (carDetail.getGoodPrice() == null || carDetail.getGoodPrice().isEmpty() || carDetail.getGoodPrice().equals("0.00")) {
                this.binding.albumButton.setText("暂无报价");
            } else if (carDetail.getSaleStatus() == 2) {
                this.binding.albumButton.setText("暂无报价");
            } else {
                this.binding.albumButton.setText(MessageFormat.format("指导价: {0}", CommonUtils.formatThousandsString(carDetail.getGoodPrice())));
            }
            // The cylinder count here and the seat height below fall back to the unknown text when
            // the value is null or empty.
            this.binding.cancelButton.setText(MessageFormat.format("气缸数: {0}", carDetail.getGoodCylinder() == null ? "未知" : !carDetail.getGoodCylinder().isEmpty() ? carDetail.getGoodCylinder() : "未知"));
            this.binding.cameraButton.setText(MessageFormat.format("座高: {0}", carDetail.getGoodSaddleHigh() == null ? "未知" : !carDetail.getGoodSaddleHigh().isEmpty() ? carDetail.getGoodSaddleHigh() : "未知"));
            this.binding.iconView.setVisibility(carDetail.getCarId() != CarDetailSelectDialog.this.selectedCar.getCarId() ? View.GONE : View.VISIBLE);
        }
    }
}
