package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.SmoothCheckBox;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.BrandBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Row 0 is a header, so brand i of items is shown at adapter position i + 1.
 */
public class BrandListAdapter extends BaseRecyclerAdapter4<BrandBean, BaseViewHolder> {

	public boolean selectable;
	/**
	 * Keys are adapter positions, which include the header offset, not indexes into items. Only
	 * containsKey is read, so the stored Boolean value does not matter.
	 */
	public Map<Integer, Boolean> checkedPositions;

	@SuppressLint("UseSparseArrays")
	public BrandListAdapter(boolean selectable) {
		this.selectable = selectable;
		checkedPositions = new HashMap<>();
	}

	public BrandListAdapter() {
		this(true);
	}

	@Override
	public int getItemCount() {
		// one extra row for the header
		return items == null ? 0 : items.size() + 1;
	}

	/**
	 * The adapter position of the first brand under letter, or 0, the header row, when no brand has
	 * it (the "选" of the recommended row).
	 */
	public int getPositionForLetter(String letter) {
		for (int i = 0; i < items.size(); i++) {
			if (letter.equals(items.get(i).getAleph())) {
				return i + 1;
			}
		}
		return 0;
	}

	@Override
	public int getItemViewType(int position) {
		if (position == 0) {
			return 1;
		} else {
			return super.getItemViewType(position);
		}
	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position) {
		// The header row binds nothing, and every other position is shifted back by one to index
		// items.
		if (position == 0) return;
		((BrandViewHolder) holder).bind(items.get(position - 1), position);
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == 1) {
			return new HeaderViewHolder(parent);
		} else {
			return new BrandViewHolder(parent);
		}
	}

	public class HeaderViewHolder extends BaseViewHolder<BrandBean, LayoutSelectBrandTopViewBinding> {

		public HeaderViewHolder(ViewGroup parent) {
			super(parent, R.layout.layout_select_brand_top_view);
		}

		@Override
		public void bind(BrandBean brandBean, int position) {

		}
	}

	public class BrandViewHolder extends BaseViewHolder<BrandBean, BrandItemBinding> {

		public BrandViewHolder(ViewGroup parent) {
			super(parent, R.layout.item_select_car_brand);
		}

		@Override
		public void bind(BrandBean brandBean, int position) {
			binding.setBean(brandBean);

			itemView.setOnClickListener((View view) -> {
				onItemClick(brandBean, position, view);
			});

			RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) binding.itemLayout.getLayoutParams();

			// Position 1 is checked first, so with a one-item list the only row takes square
			// corners and no bottom gap.
			if (position == 1) {
				binding.itemLayout.setRadius(0);
				binding.itemLayout.setHideRadiusSide(0);
				lp.setMargins(DensityUtil.dp2px(10.0F), 0, DensityUtil.dp2px(10.0F), 0);
			} else if (position == items.size()) {
				binding.itemLayout.setRadius(DensityUtil.dp2px(8.0F));
				binding.itemLayout.setHideRadiusSide(1);
				lp.setMargins(DensityUtil.dp2px(10.0F), 0, DensityUtil.dp2px(10.0F), DensityUtil.dp2px(10.0F));
			} else if (!brandBean.getAleph().equals(items.get(position).getAleph())) {
				binding.itemLayout.setRadius(DensityUtil.dp2px(8.0F));
				binding.itemLayout.setHideRadiusSide(1);
				lp.setMargins(DensityUtil.dp2px(10.0F), 0, DensityUtil.dp2px(10.0F), DensityUtil.dp2px(10.0F));
			} else {
				binding.itemLayout.setRadius(0);
				binding.itemLayout.setHideRadiusSide(0);
				lp.setMargins(DensityUtil.dp2px(10.0F), 0, DensityUtil.dp2px(10.0F), 0);
			}

			binding.itemLayout.setLayoutParams(lp);

			GlideManager.getInstance().loadImage(brandBean.getBrandLogo(), binding.logoImage);

			if (!selectable) {
				binding.checkBox.setVisibility(View.GONE);
			} else {
				binding.checkBox.setVisibility(View.VISIBLE);
				binding.checkBox.setOnCheckedChangeListener((SmoothCheckBox checkBox, boolean isChecked) -> {
					onCheckChanged(position, checkBox, isChecked);
				});
				// Views are recycled, so the checked state is rebuilt from the position map on
				// every bind.
				binding.checkBox.setChecked(checkedPositions != null && checkedPositions.containsKey(position));
			}
		}

		private void onItemClick(BrandBean brandBean, int position, View view) {
			if (selectable) {
				// In selectable mode a tap toggles the checkbox, and itemClickListener is never
				// called.
				binding.checkBox.setChecked(!binding.checkBox.isChecked(), true);
			} else if (itemClickListener != null) {
				itemClickListener.onItemClick(brandBean, position);
			}
		}

		private void onCheckChanged(int position, SmoothCheckBox checkBox, boolean isChecked) {
			if (isChecked) {
				checkedPositions.put(position, true);
			} else {
				checkedPositions.remove(position);
			}
		}
	}
}
