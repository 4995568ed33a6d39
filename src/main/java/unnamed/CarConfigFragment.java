/*
 * Drives a car configuration comparison screen made of three RecyclerViews: a car header list, a
 * key column and a value grid, whose adapters all come from the view model. initView reads the
 * series id and compare flag from the arguments, registers with EventBus, builds the views and
 * attaches listeners. loadData then requests the configs, and handleCarListResult shows the status
 * tabs and the car count. Scrolling the value grid moves the key column, whose first visible key
 * sets the section title. A tab switch installs fresh adapters and attaches every listener again.
 */
package unnamed;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbetra.mediaplayer.R;
import com.pritario.talmenex.model.CarConfigListBean;
import com.pritario.talmenex.model.ColorBean;
import com.pritario.talmenex.model.ConfigKeyBean;
import com.pritario.talmenex.model.ConfigTitleBean;
import com.pritario.talmenex.view.car.config.ConfigValueLayoutManger;
import com.pritario.talmenex.view.released.SelectCarBrandActivity;

import java.text.MessageFormat;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * As the ColorClickListener of both the key and the value adapters, a colour tap in either list
 * opens the same CarColorDialog.
 */
public class CarConfigFragment extends BaseFragment2<CarConfigViewModel, FragmentCarConfigBinding> implements ConfigValueAdapter.ColorClickListener {

	/**
	 * Read from the "id" argument in initView and reused by loadData, so onReload reloads the same
	 * series.
	 */
	public String seriesId;
	/**
	 * Read from the "type" argument. It also sets the view model's multi-select and raises the
	 * delete minimum from 1 to 2.
	 */
	public boolean compareMode;
	/**
	 * Filled only when the data has more than one sale status. Its index is the sale status value.
	 */
	public TextView[] tabViews;
	/**
	 * Created on the first menu tap and reused after that.
	 */
	public ConfigTitlePopup configPopup;
	/**
	 * Created on the first colour tap and reused after that.
	 */
	public CarColorDialog colorDialog;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_car_config;
	}

	@Override
	public void initView() {
		// Must stay paired with the EventBus.getDefault().unregister(this) call in onDestroy.
		EventBus.getDefault().register(this);

		showLoading();

		// getArguments() must be non-null here, since its result is dereferenced directly.
		seriesId = getArguments().getString("id");
		compareMode = getArguments().getBoolean("type");

		viewModel.setMultiSelect(compareMode);

		initViews();

		initListeners();
	}

	public final void initViews() {
		CommonUtils.setViewShadowWithBackground(binding.orientationButton, DensityUtil.dp2px(23.0F), Color.parseColor("#32543E3E"), DensityUtil.dp2px(4.0F), 0, 0);

		binding.headerLayout.showTopDivider();

		// The 80dp left padding of the car list equals the width given to the left header below,
		// so the car columns start beside the key column.
		int width = DensityUtil.dp2px(80.0F);
		binding.carList.setPadding(width, 0, 0, 0);

		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.configHeader.leftHeader.getLayoutParams();
		lp.width = width;
		binding.configHeader.leftHeader.setLayoutParams(lp);
		binding.configHeader.leftHeader.showBorder();

		// The pinned card shows only when the view model already has a fixed-left car.
		binding.configHeader.pinnedCar.pinnedLayout.setVisibility(viewModel.isFixedLeft() ? View.VISIBLE : View.GONE);
		binding.scrollLayout.setScrollMargin(viewModel.getFixedLeftWidth(false));

		// This list cannot scroll horizontally by itself, because canScrollHorizontally always
		// returns false.
		binding.carList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false) {
			@Override
			public boolean canScrollHorizontally() {
				return false;
			}
		});
		binding.carList.setAdapter(viewModel.getConfigAdapter());

		binding.keyList.setLayoutManager(new LinearLayoutManager(getContext()));

		binding.valueList.setLayoutManager(new ConfigValueLayoutManger(getContext()));

		binding.carList.setAdapter(viewModel.getConfigAdapter());
		binding.keyList.setAdapter(viewModel.getKeyAdapter());
		binding.valueList.setAdapter(viewModel.getValueAdapter());
	}

	public final void initListeners() {
		binding.valueList.setMinimumWidth(DensityUtil.getScreenWidth());

		binding.valueList.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				// onScrolled also fires while the state is idle, for example after a layout pass,
				// and those deltas are not forwarded. The key column follows only drags and
				// settling scrolls of the value grid, including the smooth scroll started from the
				// menu.
				if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
					binding.keyList.scrollBy(dx, dy);
				}
			}
		});

		binding.keyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				int position;
				LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
				if (layoutManager == null) return;
				position = layoutManager.findFirstVisibleItemPosition();

				// The type name of the first visible key names the section now at the top.
				String title = ((ConfigKeyBean) viewModel.getKeyAdapter().getData().get(position)).getTypeName();

				// While the first visible key stays in the same section, the loop over the titles
				// is skipped.
				if (binding.typeTitle.getText().equals(title)) return;

				// Marks selected only the titles equal to the current section. The menu popup
				// reads these flags through getConfigTitles.
				for (ConfigTitleBean bean : viewModel.getConfigTitles()) {
					bean.setSelect(bean.getTitle().equals(title));
				}

				binding.typeTitle.setText(title);
			}
		});

		bindSwitchListener();

		setupListeners();

		binding.menuButton.setOnClickListener(this::onShowMenuClick);
		binding.orientationButton.setOnClickListener(this::onOrientationClick);
	}

	public final void setupListeners() {
		viewModel.getConfigAdapter().setOnDeleteClickListener(new CarConfigAdapter.OnConfigClickListener() {
			@Override
			public void onAddClick() {
				SelectCarBrandActivity.launch(CarConfigFragment.this.getActivity(), 5);
			}

			@Override
			public void onDeleteClick(int position) {
				// Deletion is refused when it would go below the minimum. In compare mode with 2
				// cars a toast shows and nothing is deleted. Outside compare mode only a single
				// remaining car is protected. With 3 cars in compare mode the delete goes ahead.
				if (compareMode && viewModel.getCarConfigData().size() == 2) {
					ToastDialog toast = ToastDialog.create();
					toast.setMessage("至少要有2款车型！");
					toast.show();
					return;
				}

				if (viewModel.getCarConfigData().size() == 1) {
					ToastDialog toast = ToastDialog.create();
					toast.setMessage("至少要有1款车型！");
					toast.show();
					return;
				}

				// When deleteCarConfig returns true, the difference switch is turned off and
				// disabled. Either way the count label is refreshed.
				if (viewModel.deleteCarConfig(position)) {
					binding.configHeader.differenceSwitch.setOn(false);
					binding.configHeader.differenceSwitch.setEnabled(false);
				}
				binding.configHeader.countText.setText(String.valueOf(viewModel.getConfigCount()));
			}

			@Override
			public void onPinClick(int position) {
				// The car is fixed first, so that bindCarSummary and getFixedLeftWidth() read the
				// new pinned car.
				viewModel.setFixedLeft(position);

				bindCarSummary();

				binding.scrollLayout.setScrollMargin(viewModel.getFixedLeftWidth());
			}

			@Override
			public void onCompareToggle(ImageView imageView, TextView textView, int position, CarConfigListBean bean) {
				toggleCompare(imageView, textView, bean);
			}
		});

		//点击色块
		viewModel.getKeyAdapter().setOnColorClickListener(this);
		viewModel.getValueAdapter().setOnColorClickListener(this);
	}

	/**
	 * Runs on the main thread, as the LiveData observe call needs. For type 9 the data must be an
	 * Integer, which is unboxed and passed as a string id. Type 7 is ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EventMessage messageEvent) {
		switch (messageEvent.type) {
			case 7:
				break;
			case 9:
				int value = (int) messageEvent.data;
				viewModel.addCarConfigById(String.valueOf(value)).observe(this, this::handleAddResult);
				break;
		}
	}

	@Override
	public void loadData() {
		viewModel.loadCompareConfigs(seriesId).observe(this, this::handleCarListResult);
	}

	/**
	 * The count label changes only on success. A failure shows a toast and leaves the count as it
	 * was.
	 */
	public final void handleAddResult(ApiResult result) {
		if (result.isSuccess()) {
			binding.configHeader.countText.setText(String.valueOf(viewModel.getConfigCount()));
		} else {
			ToastDialog toast = ToastDialog.create();
			toast.setMessage("添加车辆配置失败");
			toast.show();
		}
	}

	public final void handleCarListResult(ApiResult result) {
		if (!result.isSuccess()) {
			showError();
			return;
		}

		// With a single status the tab row is hidden and tabViews stays null. Otherwise the four
		// tabs are wired in a fixed order.
		if (viewModel.hasSingleStatus()) {
			binding.statusTabLayout.setVisibility(View.GONE);
		} else {
			binding.statusTabLayout.setVisibility(View.VISIBLE);
			tabViews = new TextView[]{
				binding.firstStatusTab,
				binding.secondStatusTab,
				binding.thirdStatusTab,
				binding.fourthStatusTab
			};
			updateTabs(true);
		}

		// Comparing differences needs at least two configs, so the switch is enabled only when the
		// count is above 1.
		binding.configHeader.differenceSwitch.setEnabled(viewModel.getConfigCount() > 1);

		binding.configHeader.countText.setText(String.valueOf(viewModel.getConfigCount()));

		showContent();
	}

	/**
	 * The tapped tab's index comes from an identity match in tabViews, and 0 is the default when
	 * no match is found. Example: tapping the third tab gives index 2. If the sale status is
	 * already 2, the method returns at once.
	 */
	public void onTabSelected(View view) {
		int index = 0;

		for (int i = 0; i < tabViews.length; i++) {
			if (view == tabViews[i]) {
				index = i;
				break;
			}
		}

		if (index == viewModel.getSaleStatus()) {
			return;
		}

		// Clears the selected look from every tab before the new status is highlighted below.
		for (TextView tabView : tabViews) {
			tabView.setBackgroundResource(R.drawable.status_button_background);
			tabViews[viewModel.getSaleStatus()].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}

		//重置状态
		binding.configHeader.differenceSwitch.setOnSwitchStateChangeListener(null);
		binding.configHeader.differenceSwitch.setOn(false);

		// The pinned card is hidden and the scroll margin recomputed, because the pinned state
		// belongs to the adapters being replaced.
		binding.scrollLayout.setScrollMargin(viewModel.getFixedLeftWidth(false));
		binding.configHeader.pinnedCar.pinnedLayout.setVisibility(View.GONE);

		//清理历史数据
		binding.carList.setAdapter(viewModel.getConfigAdapter(true));
		binding.keyList.setAdapter(viewModel.getKeyAdapter(true));
		binding.valueList.setAdapter(viewModel.getValueAdapter(true));

		viewModel.switchSaleStatus(index);

		binding.configHeader.countText.setText(String.valueOf(viewModel.getConfigCount()));

		tabViews[viewModel.getSaleStatus()].setBackgroundResource(R.drawable.status_button_background_selected);
		tabViews[viewModel.getSaleStatus()].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

		binding.configHeader.differenceSwitch.setEnabled(viewModel.getConfigCount() > 1);

		bindSwitchListener();

		// Attaches the click and colour listeners again to the adapters that the view model now
		// returns.
		setupListeners();
	}

	public final void bindSwitchListener() {
		binding.configHeader.differenceSwitch.setOnSwitchStateChangeListener(this::onSwitchChanged);
	}

	public final void updateTabs(boolean hasMultipleStatus) {
		if (hasMultipleStatus) {
			for (int i = 0; i < tabViews.length; i++) {
				// getSelectedStatuses() must have at least as many entries as tabViews, which has
				// four. Tabs for unselected statuses are hidden, and every tab routes its taps to
				// onTabSelected.
				tabViews[i].setVisibility(viewModel.getSelectedStatuses()[i] ? View.VISIBLE : View.GONE);
				tabViews[i].setOnClickListener(this::onTabSelected);
			}
		}
		// getSaleStatus() must be a valid tabViews index, 0 to 3.
		tabViews[viewModel.getSaleStatus()].setBackgroundResource(R.drawable.status_button_background_selected);
		tabViews[viewModel.getSaleStatus()].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
	}

	/**
	 * Fills the pinned card from getFixedLeftBean(), so a car must be fixed before this is called.
	 * The compare controls are hidden in compare mode.
	 */
	public final void bindCarSummary() {
		binding.configHeader.pinnedCar.compareLayout.setVisibility(compareMode ? View.GONE : View.VISIBLE);

		binding.configHeader.pinnedCar.pinnedLayout.setVisibility(View.VISIBLE);

		binding.configHeader.pinnedCar.cardLayout.showBorder();

		binding.configHeader.pinnedCar.pinText.setText("已钉住");

		binding.configHeader.pinnedCar.pinText.setTextColor(Color.parseColor("#ec6005"));
		binding.configHeader.pinnedCar.pinButton.setBackgroundResource(R.mipmap.adapt_bg);
		binding.configHeader.pinnedCar.pinIcon.setImageResource(R.drawable.collect_p);

		binding.configHeader.pinnedCar.carName.setText(compareMode ? (viewModel.getFixedLeftBean().getBrandName() + " " + viewModel.getFixedLeftBean().getCarName()) : viewModel.getFixedLeftBean().getCarName());

		// A price is shown only when it is non-null, non-empty and not "0.00". Even then, sale
		// status 2 replaces it with fixed text. Anything else gets the no-quote text.
		if (viewModel.getFixedLeftBean().getGoodPrice() != null && !viewModel.getFixedLeftBean().getGoodPrice().isEmpty() && !viewModel.getFixedLeftBean().getGoodPrice().equals("0.00")) {

			if (viewModel.getFixedLeftBean().getSaleStatus() == 2) {
				binding.configHeader.pinnedCar.priceText.setText("即将上市");
			} else {
				binding.configHeader.pinnedCar.priceText.setText(MessageFormat.format("￥:{0}", CommonUtils.formatThousandsString(viewModel.getFixedLeftBean().getGoodPrice())));
			}

		} else {
			binding.configHeader.pinnedCar.priceText.setText("暂无报价");
		}

		// The compare state is read from BadgeManager membership of the car id, the same test
		// toggleCompare uses.
		if (BadgeManager.getInstance().contains(viewModel.getFixedLeftBean().getCarId())) {
			binding.configHeader.pinnedCar.compareIcon.setImageResource(R.drawable.selection_hint_color);
			binding.configHeader.pinnedCar.compareText.setText("已对比");
			binding.configHeader.pinnedCar.compareText.setTextColor(binding.configHeader.pinnedCar.carName.getResources().getColor(R.color.hint_text));
		} else {
			binding.configHeader.pinnedCar.compareIcon.setImageResource(R.drawable.selection_img);
			binding.configHeader.pinnedCar.compareText.setTextColor(Color.parseColor("#ec6005"));
			binding.configHeader.pinnedCar.compareText.setText("对比");
		}

		// The pin label unpins the car, and the delete button removes the pinned car's config
		// through onCompareClick.
		binding.configHeader.pinnedCar.pinText.setOnClickListener((View view) -> {
			onResetClick(view);
		});

		binding.configHeader.pinnedCar.deleteButton.setOnClickListener((View view) -> {
			onCompareClick(view);
		});
	}

	private void onResetClick(View view) {
		viewModel.clearFixedLeft();
		binding.scrollLayout.setScrollMargin(viewModel.getFixedLeftWidth());
		binding.configHeader.pinnedCar.pinnedLayout.setVisibility(View.GONE);
	}

	/**
	 * Applies the same minimum-count rules as onDeleteClick before deleting the pinned config. It
	 * then hides the pinned card and refreshes the margin and the count.
	 */
	private void onCompareClick(View view) {
		if (compareMode && viewModel.getCarConfigData().size() == 2) {
			ToastDialog toast = ToastDialog.create();
			toast.setMessage("至少要有2款车型！");
			toast.show();
			return;
		}

		if (viewModel.getCarConfigData().size() == 1) {
			ToastDialog toast = ToastDialog.create();
			toast.setMessage("至少要有1款车型！");
			toast.show();
			return;
		}

		if (viewModel.deleteFixedLeftConfig()) {
			binding.configHeader.differenceSwitch.setOn(false);
			binding.configHeader.differenceSwitch.setEnabled(false);
		}
		binding.scrollLayout.setScrollMargin(viewModel.getFixedLeftWidth());

		binding.configHeader.pinnedCar.pinnedLayout.setVisibility(View.GONE);
		binding.configHeader.countText.setText(String.valueOf(viewModel.getConfigCount()));
	}

	/**
	 * Flips the car's BadgeManager membership. The icon, text and colour are set to match the new
	 * state, and the car detail bean is stored on add.
	 */
	public final void toggleCompare(ImageView imageView, TextView textView, CarConfigListBean item) {
		if (BadgeManager.getInstance().contains(item.getCarId())) {
			BadgeManager.getInstance().remove(item.getCarId());
			imageView.setImageResource(R.drawable.selection_img);
			textView.setText("对比");
			textView.setTextColor(Color.parseColor("#ec6005"));
		} else {
			BadgeManager.getInstance().add(item.getCarId(), item.getCarDetailBean());
			imageView.setImageResource(R.drawable.selection_hint_color);
			textView.setText("已对比");
			textView.setTextColor(getResources().getColor(R.color.hint_text));
		}
	}

	@Override
	public void onColorClick(List<ColorBean> colorBeans) {
		if (colorDialog == null) {
			colorDialog = new CarColorDialog();
		}

		// The colours are replaced before every show, so the reused dialog never shows an earlier
		// tap's colours.
		colorDialog.setColors(colorBeans);

		colorDialog.show(getChildFragmentManager(), "COLOR");
	}

	private void onSwitchChanged(View view, boolean checked) {
		viewModel.setShowDifference(checked);
	}

	private void onShowMenuClick(View view) {
		if (configPopup == null) {
			// scrollToPosition is the popup's callback, so picking a title smooth-scrolls the
			// value grid. The titles are refreshed on every show.
			configPopup = new ConfigTitlePopup(getActivity(), binding.popupRoot, this::scrollToPosition);
		}
		configPopup.setTitles(viewModel.getConfigTitles());
		configPopup.showPopup(binding.popupAnchor);
	}

	private void scrollToPosition(int position) {
		binding.valueList.smoothScrollToPosition(position);
	}

	private void onOrientationClick(View view) {
		// The label decides which orientation is requested. onConfigurationChanged always sets it
		// to the name of the other orientation.
		if (binding.orientationText.getText().toString().equals("横屏")) {
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Both orientations dismiss any open popup or colour dialog before the label and icon are
		// updated.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (configPopup != null && configPopup.isShowing()) {
				configPopup.dismiss();
			}
			if (colorDialog != null) {
				colorDialog.dismiss();
			}
			binding.orientationText.setText("竖屏");
			binding.orientationIcon.setImageResource(R.drawable.config_vertical);
		} else {
			if (configPopup != null && configPopup.isShowing()) {
				configPopup.dismiss();
			}
			if (colorDialog != null) {
				colorDialog.dismiss();
			}
			binding.orientationText.setText("横屏");
			binding.orientationIcon.setImageResource(R.drawable.config_horizontal);
		}
	}

	@Override
	public void onDestroy() {
		// Runs before super.onDestroy, matching the registration in initView.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void onReload() {
		// Reloads with the same seriesId taken from the arguments in initView.
		loadData();
	}
}
