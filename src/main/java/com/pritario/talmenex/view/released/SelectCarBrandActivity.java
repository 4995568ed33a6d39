/*
 * Shows an alphabetic list of car brands from the shared CarBrandRepository singleton, with a
 * letter side bar that scrolls the list and follows it. If the repository has no brands, the
 * screen either shows an error view with a reload button or starts a load, and the outcome arrives
 * as an EventBus message: code 1 shows the list, and code 17 shows the error. The activity
 * registers on the bus in initView and unregisters in onDestroy. Tapping a brand opens
 * SelectCarModelActivity, and the header search icon opens SearchCarActivity, both with
 * vehicleType.
 */
package com.pritario.talmenex.view.released;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.model.BrandBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivitySelectCarBrandBinding;
import unnamed.CarBrandRepository;
import unnamed.EventMessage;
import unnamed.HelperViewModel;
import unnamed.StatusBarUtils;
import unnamed.StickyHeaderDecoration;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class SelectCarBrandActivity extends BaseActivity<HelperViewModel, ActivitySelectCarBrandBinding> implements View.OnClickListener {

    /**
     * Read from the "type" extra (default 2) and passed on unchanged to the search and model
     * screens.
     */
    public int vehicleType;
    /**
     * Stays null until the first error, when it is inflated from the stub; later errors reuse it.
     */
    public View errorView;

    public static void launch(Activity activity, int type) {
        Intent intent = new Intent(activity, SelectCarBrandActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.layout_bg));
        return 2131493005;
    }

    @Override
    public void initView() {
        // Registration comes before the repository is asked to load, so a result message for that
        // load can reach onEvent.
        EventBus.getDefault().register(this);
        vehicleType = getIntent().getIntExtra("type", 2);
        initToolbar();
        // There are three cases: brands are held, so they are shown now; the loaded flag is set
        // but no brands are held, so the error view is shown; otherwise a load is requested and
        // the answer comes through onEvent.
        if (CarBrandRepository.getInstance().getAllBrands() != null) {
            showBrandList();
        } else if (CarBrandRepository.getInstance().isBrandsLoaded()) {
            showErrorView();
        } else {
            // The brands may not have been asked for yet; a load already running answers as well.
            CarBrandRepository.getInstance().loadData();
        }

        bindListeners();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        // The message is delivered on the main thread, so the view changes below are allowed;
        // codes other than 1 and 17 are ignored.
        switch (msg.code) {
            case 1:
                showBrandList();
                break;
            case 17:
                showErrorView();
                break;
        }
    }

    public final void bindListeners() {
        binding.sideBar.setOnLetterChangeListener(this::scrollToLetter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Keeps the side bar letter in sync with the first visible brand.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                int position = layoutManager.findFirstVisibleItemPosition();
                // The first visible position indexes the helper's data list, which is also the
                // adapter's data, so the side bar highlights that brand's letter.
                binding.sideBar.setmSelect(((BrandBean) viewModel.getHelper().getData().get(position)).getAleph());
            }
        });
    }

    private void scrollToLetter(String s) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // The helper maps the letter to a list position, and an offset of 0 puts that row at the
        // top of the list.
        int position = viewModel.getHelper().getPositionForLetter(s);
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    /**
     * Runs from initView when brands are already held, and from a code 1 message after a load.
     */
    public final void showBrandList() {
        binding.loadingView.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.sideBar.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new StickyHeaderDecoration(new StickyHeaderDecoration.DecorationStyle(), true));

        viewModel.getHelper().setData(CarBrandRepository.getInstance().getAllBrands());
        // The list is copied so that remove(0) drops the first letter only from the side bar's
        // letters and leaves the repository's list as it was.
        List<String> words = new ArrayList<>(CarBrandRepository.getInstance().getIndexLetters());
        words.remove(0);
        binding.sideBar.setLetters(words);
        binding.recyclerView.setAdapter(viewModel.getHelper());
        viewModel.getHelper().setOnItemClickListener(this::onBrandSelected);
    }

    public final void showErrorView() {
        binding.loadingView.setVisibility(View.GONE);
        if (errorView == null) {
            ViewStub stub = binding.errorStub.getViewStub();
            Objects.requireNonNull(stub);
            errorView = stub.inflate();
            // The reload button is wired once, when the view is inflated, and its clicks go to
            // onClick.
            errorView.findViewById(R.id.reload).setOnClickListener(this);
        }

        errorView.setVisibility(View.VISIBLE);
    }

    public final void initToolbar() {
        setTitle("选择品牌");
        rootBinding.headerBinding.rightIcon.setVisibility(View.VISIBLE);
        rootBinding.headerBinding.rightIcon.setImageResource(2131231100);
        rootBinding.headerBinding.rightIcon.setOnClickListener(this::onSearchClick);
    }

    private void onSearchClick(View view) {
        SearchCarActivity.launch(this, vehicleType);
    }

    private void onBrandSelected(BrandBean brandBean, int position) {
        SelectCarModelActivity.launch(this, brandBean, vehicleType);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.reload) {
            // Shows the loading view and hides the error view again; the new load reports back as
            // message 1 or 17.
            binding.loadingView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            CarBrandRepository.getInstance().loadData();
        }
    }
}
