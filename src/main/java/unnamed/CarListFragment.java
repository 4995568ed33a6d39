/*
 * Shows a searchable, pageable list of cars in a pull-to-refresh RecyclerView and routes taps by
 * the integer type given to newInstance. initView wires the refresh layout, the section decoration
 * and the view model's adapter. reloadData, search, onRefresh and onLoadMore each observe a result
 * from the view model and pass it to handleResult. handleResult hides the progress bar, sets
 * load-more, chooses the empty view or the list by the adapter's item count, and ends both refresh
 * animations. The keyword fields are compared only in refreshIfKeywordChanged, which acts only for
 * type 7.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseApplication;
import com.pritario.talmenex.model.CarListBean;
import com.pritario.talmenex.model.result.ScreenCarResult;
import com.pritario.talmenex.view.car.detail.CarDetailActivity;
import com.pritario.talmenex.view.released.SelectCarBrandActivity;
import com.pritario.talmenex.view.released.SelectCarModelTypeActivity;

import java.util.Objects;

public class CarListFragment
  extends BaseFragment2<ScreenCarViewModel, CarListLayoutBinding> {
  public String keyword = "";
  
  public String lastKeyword = "";
  
  public int type;
  
  /**
   * Type 1 or 7 opens the detail screen. Type 2 closes the brand picker, posts the car with event
   * code 4 and goes back. Types 3 to 6 open the model-type picker and pass the type on. Any other
   * type ignores the tap.
   */
  private void onItemClick(CarListBean carListBean, int position) {
    switch (this.type) {
    default:
      return;
    case 1:
    case 7:
      CarDetailActivity.start(getActivity(), carListBean);
      return;
    case 2:
      ActivityStackManager.getInstance().finishActivityByClass(SelectCarBrandActivity.class);
      EventBus.getDefault().post(new EventMessage(4, carListBean));
      Objects.requireNonNull(getActivity()).onBackPressed();
      return;
    case 3:
    case 4:
    case 5:
    case 6:
      SelectCarModelTypeActivity.launch(getActivity(), carListBean, this.type);
      return;
    } 
  }
  
  private void onRefresh(RefreshLayout refreshLayout) {
    // The fragment is the lifecycle owner, so the result only reaches handleResult while the
    // fragment is active; handleResult then ends the pull-to-refresh animation.
    this.viewModel.reload().observe(this, result -> handleResult(result));
  }
  
  // The same keyword again asks for the page after the last one that loaded
  private void onLoadMore(RefreshLayout refreshLayout) {
    this.viewModel.search(this.viewModel.keyword).observe(this, result -> handleResult(result));
  }
  
  /**
   * The type goes into the arguments bundle so that initView can read it back, including after the
   * fragment is recreated.
   */
  public static CarListFragment newInstance(int type) {
    CarListFragment carListFragment = new CarListFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("type", type);
    carListFragment.setArguments(bundle);
    return carListFragment;
  }
  
  public void search(String keyword) {
    this.viewModel.search(keyword).observe(this, result -> handleResult(result));
  }
  
  /**
   * A successful result keeps load-more enabled only while it reports more pages. A failed one
   * shows its message in a toast and leaves load-more as it was.
   */
  public final void handleResult(ScreenCarResult result) {
    this.binding.progressBar.setVisibility(View.GONE);
    if (!result.isSuccess()) {
      ToastDialog toast = ToastDialog.create();
      toast.setMessage(result.getMessage());
      toast.show();
    } else {
      this.binding.refreshLayout.setEnableLoadMore(result.isLoadMore());
    }
    if (this.binding.progressBar.getVisibility() == View.VISIBLE)
      this.binding.progressBar.setVisibility(View.GONE);
    // Show the empty view when the adapter has no items, otherwise the list.
    if (this.viewModel.getOrCreateAdapter().getItemCount() == 0) {
      this.binding.emptyView.setVisibility(View.VISIBLE);
      this.binding.refreshLayout.setVisibility(View.GONE);
    } else {
      this.binding.emptyView.setVisibility(View.GONE);
      this.binding.refreshLayout.setVisibility(View.VISIBLE);
    }
    // Both finish calls run whichever request produced this result, so neither the refresh spinner
    // nor the load-more spinner is left running.
    this.binding.refreshLayout.finishRefresh();
    this.binding.refreshLayout.finishLoadMore();
  }
  
  @Override
  public int getLayoutId() {
    return 2131493038;
  }
  
  @Override
  public void initView() {
    // Without arguments, type stays 0, which matches no case in onItemClick, so taps do nothing.
    if (getArguments() != null)
      this.type = getArguments().getInt("type"); 
    this.binding.loadingView.setColor(Color.parseColor("#9c9c9c"));
    this.binding.loadingView.startAnimation();
    this.binding.refreshLayout.setEnableLoadMore(true);
    this.binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    this.binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    this.binding.recyclerView.addItemDecoration(new SectionHeaderDecoration(new SectionHeaderDecoration.SectionStyle(BaseApplication.context.getResources().getColor(R.color.layout_bg)), false, true, false));
    // The same adapter from the view model is set on the list and given the click listener, so
    // taps reach onItemClick with the tapped bean.
    this.binding.recyclerView.setAdapter(this.viewModel.getOrCreateAdapter());
    this.viewModel.getOrCreateAdapter().setOnItemClickListener((bean, position) -> onItemClick(bean, position));
  }
  
  @Override
  public void refreshIfKeywordChanged() {
    if (this.type != 7)
      return; 
    if (!this.lastKeyword.equals(this.keyword)) {
      this.lastKeyword = this.keyword;
      reloadData();
    } 
  }
  
  /**
   * Hides both the empty view and the list until handleResult picks which one to show.
   */
  public void reloadData() {
    this.binding.progressBar.setVisibility(View.VISIBLE);
    this.binding.emptyView.setVisibility(View.GONE);
    this.binding.refreshLayout.setVisibility(View.GONE);
    this.viewModel.search(this.keyword).observe(this, result -> handleResult(result));
  }
  
  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }
}
