/*
 * Shows a list of car body colours in a bottom-sheet dialog. setColors hands the ColorBean list to
 * ColorAdapter, and setupViews attaches that adapter to the recycler view with a vertical linear
 * layout. Each ColorViewHolder reuses the action sheet row: it hides the row's three buttons and
 * draws an oval swatch in the colour's value next to the colour's name.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritario.talmenex.R;
import com.pritario.talmenex.model.ColorBean;

import java.util.List;

/**
 * The body colours of a car, from a colour cell of the configuration table: a swatch and a name a
 * row.
 */
public class CarColorDialog extends BaseBindingDialog<RecyclerLayoutBinding> {

    /**
     * Created together with the dialog, so setColors can fill it before setupViews attaches it to
     * the recycler view.
     */
    public ColorAdapter adapter = new ColorAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sheet_select_car;
    }

    @Override
    public void setupViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Shown the next time the sheet opens.
     */
    public void setColors(List<ColorBean> colors) {
        adapter.setData(colors);
        adapter.notifyDataSetChanged();
    }

    public class ColorAdapter extends BaseRecyclerAdapter2<ColorBean, ColorViewHolder> {
        @Override
        public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ColorViewHolder(parent);
        }
    }

    public class ColorViewHolder extends BaseViewHolder<ColorBean, ActionSheetBinding> {
        public ColorViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_select_car_bottom_sheet);
        }

        @Override
        public void bind(ColorBean color, int position) {
            binding.titleText.setText(color.getColorName());
            binding.albumButton.setVisibility(View.GONE);
            binding.cancelButton.setVisibility(View.GONE);
            binding.cameraButton.setVisibility(View.GONE);
            GradientDrawable swatch = new GradientDrawable();
            swatch.setShape(GradientDrawable.OVAL);
            // Color.parseColor throws IllegalArgumentException for a value that is not a colour
            // string such as #RRGGBB or a known colour name, so such a value makes the bind fail.
            swatch.setColor(Color.parseColor(color.getColorValue()));
            binding.iconView.setImageDrawable(swatch);
            binding.iconView.setVisibility(View.VISIBLE);
        }
    }
}
