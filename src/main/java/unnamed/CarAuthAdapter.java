/*
 * Shows a list of AcCarBean cars in a RecyclerView, one item_ac_car row each. onCreateViewHolder
 * inflates the row into an ItemAcCarBinding that CarHolder keeps, and onBindViewHolder loads the
 * car's logo through GlideManager and sets its name. setData replaces the list without notifying
 * the adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.R;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.AcCarBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The certified cars on the profile header: one item_ac_car a car, its logo and name.
 */
public class CarAuthAdapter extends RecyclerView.Adapter<CarAuthAdapter.CarHolder> {
    public List<AcCarBean> data = new ArrayList<>();

    public CarAuthAdapter(List<AcCarBean> data) {
        setData(data);
    }

    public void setData(List<AcCarBean> data) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never meet a
        // null; after a later call, callers must notify the adapter themselves.
        this.data = data == null ? new ArrayList<>() : data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public CarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarHolder(new ItemAcCarBinding(null,
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ac_car, parent, false)));
    }

    @Override
    public void onBindViewHolder(CarHolder holder, int position) {
        AcCarBean car = data.get(position);
        GlideManager.getInstance().loadImage(car.getGoodLogo(), holder.binding.logoView);
        holder.binding.nameView.setText(car.getGoodsCarName());
    }

    public static class CarHolder extends RecyclerView.ViewHolder {
        public final ItemAcCarBinding binding;

        public CarHolder(ItemAcCarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
