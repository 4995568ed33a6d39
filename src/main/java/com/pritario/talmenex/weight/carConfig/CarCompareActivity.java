/*
 * Lists the cars held by the BadgeManager singleton for comparison, with an edit mode for
 * selecting and deleting them. start hands a list of cars to initView. initView adds the first car
 * to BadgeManager unless one of them is already there, then fills the list from BadgeManager
 * rather than from the passed cars. textAction switches between compare mode and select mode.
 * onSelectionChanged, called back by the adapter, keeps textTitle's label and enabled state in
 * step with the mode and the selected count. EventBus registration in initView is undone in
 * onDestroy, and type-7 events reload the list.
 */
package com.pritario.talmenex.weight.carConfig;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.model.CarDetailBean;
import com.pritario.talmenex.view.car.detail.CarConfigActivity;
import com.pritario.talmenex.view.released.SelectCarBrandActivity;

import java.text.MessageFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppViewModelFactory;
import unnamed.BadgeManager;
import unnamed.EventMessage;
import unnamed.CarCompareAdapter;
import org.greenrobot.eventbus.EventBus;
import unnamed.SpacingItemDecoration;
import unnamed.StatusBarUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UserListBinding;

public class CarCompareActivity extends BaseActivity<AppViewModelFactory, UserListBinding> implements View.OnClickListener, CarCompareAdapter.OnAllSelectListener {

    /**
     * The cars travel under the key "list", which initView reads back with
     * getParcelableArrayListExtra.
     */
    public static void start(Activity context, ArrayList<CarDetailBean> list) {
        Intent starter = new Intent(context, CarCompareActivity.class);
        starter.putExtra("list", list);
        context.startActivity(starter);
    }

    public CarCompareAdapter adapter;
    /**
     * Cars received through the intent; they only seed BadgeManager, while the adapter shows
     * BadgeManager's cars.
     */
    public ArrayList<CarDetailBean> selectedCars;

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public int getLayoutId() {
        // Sets the status bar color as a side effect each time the base class asks for the layout.
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        return 2131492905;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        selectedCars = getIntent().getParcelableArrayListExtra("list");
        // The list must be non-null and non-empty. For passed cars [A, B], nothing is added when
        // BadgeManager already holds B; when it holds neither, only A is added.
        boolean flag = false;
        for (CarDetailBean car : selectedCars) {
            if (BadgeManager.getInstance().contains(car.getCarId())) {
                flag = true;
                break;
            }
        }
        if (!flag) {
            BadgeManager.getInstance().add(selectedCars.get(0).getCarId(), selectedCars.get(0));
        }
        applyStatusBarPadding();
        setupRecyclerView();
        bindClickListeners();
    }

    @Override
    public void onBackPressed() {
        // In select mode, back does what a click on textEmpty does instead of closing the screen.
        if (adapter.isSelectMode()) {
            onClick(binding.textEmpty);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.textAction:
                // In select mode this button toggles select-all, and its label follows
                // isAllSelected. Otherwise it enters select mode, hides the avatar and content,
                // and relabels textTitle as delete.
                if (adapter.isSelectMode()) {
                    adapter.selectAll();
                    binding.textAction.setText(adapter.isAllSelected() ? "取消全选" : "全选");
                } else {
                    adapter.setSelectMode(true);
                    binding.imageAvatar.setVisibility(View.GONE);
                    binding.textEmpty.setVisibility(View.VISIBLE);
                    binding.frameContent.setVisibility(View.GONE);
                    binding.textTitle.setText("删除");
                    binding.textAction.setText("全选");
                }
                break;
            case R.id.cancel:
                adapter.setSelectMode(false);
                binding.imageAvatar.setVisibility(View.VISIBLE);
                binding.textEmpty.setVisibility(View.GONE);
                binding.frameContent.setVisibility(View.VISIBLE);
                binding.textAction.setText("编辑");
                // Recomputes textTitle for compare mode, since select mode had relabelled it.
                onSelectionChanged(adapter.getSelectedCount());
                break;
            case R.id.textTitle:
            case R.id.layoutDividers:
                // In select mode a press clears the selections and then acts like a textEmpty
                // click instead of opening the comparison.
                if (adapter.isSelectMode()) {
                    adapter.clearSelections();
                    onClick(binding.textEmpty);
                    return;
                }
                CarConfigActivity.startWithType(this, adapter.getSelectedType(), true);
                break;
            case R.id.imageAvatar:
                SelectCarBrandActivity.launch(this, 4);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        switch (event.type) {
            case 7:
                // initView registers with the bus before setupRecyclerView creates the adapter,
                // hence the null guard.
                if (adapter == null) return;
                adapter.setData(BadgeManager.getInstance().getCars());
                adapter.notifyDataSetChanged();
                break;
        }
    }

    public final void bindClickListeners() {
        binding.textAction.setOnClickListener(this);
        binding.textEmpty.setOnClickListener(this);
        binding.imageAvatar.setOnClickListener(this);
        binding.textTitle.setOnClickListener(this);
        binding.layoutDividers.setOnClickListener(this);
    }

    public final void applyStatusBarPadding() {
        int statusHeight = StatusBarUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.frameHeader.getLayoutParams();
        // The header grows by the status bar height and gets the same top padding, so its content
        // keeps its size below the status bar. For example, a 48px header with a 24px status bar
        // becomes 72px tall with 24px of padding.
        layoutParams.height += statusHeight;
        binding.frameHeader.setLayoutParams(layoutParams);
        binding.frameHeader.setPadding(0, statusHeight, 0, 0);
    }

    public final void setupRecyclerView() {
        setTitle("车型对比");
        rootBinding.headerBinding.rightText.setText("编辑");
        rootBinding.headerBinding.rightText.setVisibility(View.VISIBLE);
        adapter = new CarCompareAdapter(true);
        // Selection changes reach onSelectionChanged through this listener.
        adapter.setOnAllSelectListener(this);
        adapter.setData(BadgeManager.getInstance().getCars());
        binding.recyclerUsers.setLayoutManager(new LinearLayoutManager(this));
        // 添加分隔线
        binding.recyclerUsers.addItemDecoration(new SpacingItemDecoration());
        // 设置Adapter
        binding.recyclerUsers.setAdapter(adapter);
    }

    @Override
    public void onSelectionChanged(int total) {
        // Select mode labels the button with the delete count and disables it at zero. Compare
        // mode needs two or more cars, so a total of 1 shows the count but stays disabled, while 3
        // enables it.
        if (adapter.isSelectMode()) {
            binding.textAction.setText(adapter.isAllSelected() ? "取消全选" : "全选");
            if (total == 0) {
                binding.textTitle.setEnabled(false);
                binding.textTitle.setText("删除");
            } else {
                binding.textTitle.setEnabled(true);
                binding.textTitle.setText(MessageFormat.format("删除({0})", total));
            }
        } else {
            if (total == 0) {
                binding.textTitle.setEnabled(false);
                binding.textTitle.setText("开始对比");
            } else {
                binding.textTitle.setEnabled(total >= 2);
                binding.textTitle.setText(MessageFormat.format("开始对比({0})", total));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Balances the register call in initView so the bus keeps no reference to a finished
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
