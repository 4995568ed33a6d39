/*
 * Lists cities, showing each item's province text, grouped by their aleph letter, and styles each
 * row so that a run of rows sharing a letter draws as one rounded card. getLetterPosition finds
 * where a letter's group starts, for jumping the list to it. The view holder reads the adapter's
 * items to compare each row with the next one, so rows must be ordered with equal letters next to
 * each other.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbetra.mediaplayer.R;
import com.pritario.talmenex.model.ChinaCityBean;

public class CityListAdapter extends BaseRecyclerAdapter4<ChinaCityBean, CityListAdapter.CityViewHolder> {

    /**
     * The first row of the letter's group, or 0 (the location row) when no group has it.
     */
    public int getLetterPosition(String letter) {
        // Starting at 1 means the row at index 0 can never match, even if its letter equals the
        // one asked for.
        for (int i = 1; i < items.size(); i++) {
            if (letter.equals(items.get(i).getAleph())) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityViewHolder(parent);
    }

    public class CityViewHolder extends BaseViewHolder<ChinaCityBean, ItemSelectCityBinding> {

        public CityViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_select_city);
        }

        @Override
        public void bind(ChinaCityBean data, int position) {
            ViewGroup.LayoutParams layoutParams = binding.itemLayout.getLayoutParams();
            // The cast succeeds only when itemLayout sits directly in the RecyclerView, that is,
            // when it is the row's root view; any other parent's params throw ClassCastException.
            ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) layoutParams;
            if (position == 0) {
                binding.itemLayout.setRadius(DensityUtil.dpToPx(8));
                binding.itemLayout.setHideRadiusSide(1);
                marginLayoutParams.setMargins(DensityUtil.dpToPx(10), 0, DensityUtil.dpToPx(10), DensityUtil.dpToPx(10));
            } else if (position == CityListAdapter.this.items.size() - 1) {
                binding.itemLayout.setRadius(DensityUtil.dpToPx(8));
                binding.itemLayout.setHideRadiusSide(1);
                marginLayoutParams.setMargins(DensityUtil.dpToPx(10), 0, DensityUtil.dpToPx(10), DensityUtil.dpToPx(10));
            } else {
                // Reading position + 1 cannot go out of range, because the last row was handled
                // above. A row closes its group when the next row has a different letter. For
                // example, with letters [-, A, A, B], row 1 is followed by A and gets no radius
                // and no bottom gap. Row 2 is followed by B and gets 8dp corners and a 10dp bottom
                // margin.
                if (!data.getAleph().equals(CityListAdapter.this.items.get(position + 1).getAleph())) {
                    binding.itemLayout.setRadius(DensityUtil.dpToPx(8));
                    binding.itemLayout.setHideRadiusSide(1);
                    marginLayoutParams.setMargins(DensityUtil.dpToPx(10), 0, DensityUtil.dpToPx(10), DensityUtil.dpToPx(10));
                } else {
                    binding.itemLayout.setRadius(0);
                    binding.itemLayout.setHideRadiusSide(0);
                    marginLayoutParams.setMargins(DensityUtil.dpToPx(10), 0, DensityUtil.dpToPx(10), 0);
                }
            }
            binding.itemLayout.setLayoutParams(marginLayoutParams);
            binding.nameText.setText(data.getProvince());
            // position is captured when the row is bound, so a click reports the index from that
            // bind.
            binding.itemLayout.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onItemClick(data, position);
            });
        }
    }
}
