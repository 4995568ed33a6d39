package unnamed;

import android.view.ViewGroup;

import com.pritario.talmenex.R;

/**
 * The cities of one province, one row each (item_select_city). A tap hands the city name to the
 * item click listener.
 */
public class CityNameAdapter extends BaseRecyclerAdapter2<String, CityNameAdapter.CityNameHolder> {

    @Override
    public CityNameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityNameHolder(parent);
    }

    public class CityNameHolder extends BaseViewHolder<String, ItemSelectCityBinding> {

        public CityNameHolder(ViewGroup parent) {
            super(parent, R.layout.item_select_city);
        }

        @Override
        public void bind(String city, int position) {
            binding.nameText.setText(city);
            itemView.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onItemClick(city, position);
            });
        }
    }
}
