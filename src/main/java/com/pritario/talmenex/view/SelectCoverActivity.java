/*
 * Shows the given items as a horizontal strip of 60dp slots, keeps one slot centered as the chosen
 * cover, and draws that item's image in a large preview with Glide. initView reads the list and
 * index, then setupListeners waits for the first layout. There it measures the strip's half width
 * and the pad count, and only then calls setupStrip, so padCount and centerOffset are set before
 * the list is padded or scrolled. Scroll and click callbacks both arrive at onScrollPosition,
 * which snaps to a slot and updates selectedIndex. The select button returns that index, minus the
 * padding, with result code 274.
 */
package com.pritario.talmenex.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.base.BaseApplication;
import com.pritario.talmenex.gallery.aa.Item;

import java.util.ArrayList;
import java.util.List;

import unnamed.ToolbarPageBinding;
import unnamed.DensityUtil;
import unnamed.Logger;
import unnamed.SelectCoverViewModel;
import com.bumptech.glide.Glide;

public class SelectCoverActivity extends BaseActivity<SelectCoverViewModel, ToolbarPageBinding> implements View.OnClickListener, SelectCoverViewModel.OnScrollListener {
    public List<Item> items;
    public int selectedIndex = -1;
    public int padCount = 0;
    public DecelerateInterpolator interpolator = new DecelerateInterpolator();
    public int centerOffset;

    /**
     * Flags the view model as touched and returns false, so the RecyclerView still receives the
     * event and scrolls with it.
     */
    private boolean handleTouch(View v, MotionEvent event) {
        viewModel.setTouching(true);
        return false;
    }

    /**
     * The list is cast to ArrayList for the parcelable extra, so callers must pass an ArrayList;
     * 273 is the request code the caller sees in its result callback.
     */
    public static void start(Activity activity, List<Item> items, int selectedIndex) {
        Intent intent = new Intent(activity, SelectCoverActivity.class);
        intent.putExtra("cover_position", selectedIndex);
        intent.putParcelableArrayListExtra("list", (ArrayList<Item>) items);
        activity.startActivityForResult(intent, 273);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_cover;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupStrip() {
        // Pad both ends with empty slots so the first and last covers can reach the center
        for (int i = 0; i < padCount; i++) {
            // Inserting at index 0 padCount times and then appending padCount more gives, with
            // padCount 3 and covers a, b, c, the list [null,null,null,a,b,c,null,null,null].
            items.add(0, null);
        }
        for (int i = 0; i < padCount; i++) {
            items.add(null);
        }
        viewModel.getAdapter().setList(items);
        binding.recyclerView.setAdapter(viewModel.getAdapter());
        Logger.log("-------- + " + (padCount + selectedIndex));
        binding.recyclerView.setOnTouchListener((v, event) -> handleTouch(v, event));
        // From here on selectedIndex indexes the padded list; onClick subtracts padCount again to
        // give back the caller's index.
        selectedIndex = selectedIndex + padCount;
        // Slot i starts at i*60dp, so adding 30dp gives its center, and subtracting centerOffset
        // brings that center to the middle of the strip; e.g. caller index 1 with padCount 3
        // becomes 4, so the strip scrolls by 270dp less half its width.
        int scrollX = selectedIndex * DensityUtil.dp2px(60.0F) + DensityUtil.dp2px(30.0F) - centerOffset;
        binding.recyclerView.scrollBy(scrollX, 0);
        Glide.with(binding.coverImage.getContext()).asBitmap().load(items.get(selectedIndex).getUri()).into(binding.coverImage);
        // Registered only after the programmatic jump above, so the view model's listener is
        // attached once the strip already sits on the chosen slot.
        binding.recyclerView.addOnScrollListener(viewModel.getScrollListener());
    }

    @Override
    public void initView() {
        items = getIntent().getParcelableArrayListExtra("list");
        selectedIndex = getIntent().getIntExtra("cover_position", 0);
        setupListeners();
        bindClicks();
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public void onScrollPosition(int position) {
        // Clamps into the real items: the lower bound is the first non-padding slot and
        // itemCount-padCount-1 is the last, e.g. 9 slots with padCount 3 give the range 3..5.
        if (position < padCount) {
            position = padCount;
        }
        if (position >= viewModel.getAdapter().getItemCount() - padCount - 1) {
            position = viewModel.getAdapter().getItemCount() - padCount - 1;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View view = layoutManager.findViewByPosition(position);
        if (view == null) {
            return;
        }
        // Distance from the slot's center to the strip's center; e.g. left 400px, width 120px and
        // centerOffset 300px give 160px to the right.
        int scrollX = view.getLeft() - centerOffset + view.getWidth() / 2;
        if (!viewModel.isScrolling()) {
            binding.recyclerView.smoothScrollBy(scrollX, 0, interpolator);
        }
        // Snapping still runs for an already chosen slot, but the preview is reloaded only when
        // the index changes.
        if (selectedIndex == position) {
            return;
        }
        selectedIndex = position;
        if (isFinishing()) {
            return;
        }
        Glide.with(BaseApplication.context).asBitmap().load(items.get(selectedIndex).getUri()).into(binding.coverImage);
    }

    @Override
    public boolean isStatusBarDarkMode() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pin_7f0900f6:
                onBackPressed();
                break;
            case R.id.select:
                // Ignores the press while the strip is still moving, so the returned index matches
                // a settled slot.
                if (binding.recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                Intent intent = new Intent();
                // Undoes the padding shift; e.g. padded index 4 with padCount 3 returns 1.
                intent.putExtra("cover_position", selectedIndex - padCount);
                setResult(274, intent);
                onBackPressed();
                break;
        }
    }

    public final void bindClicks() {
        binding.backButton.setOnClickListener(this);
        binding.selectButton.setOnClickListener(this);
    }

    public final void setupListeners() {
        viewModel.setOnScrollListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the setup below runs once, on the first layout, when the
                // strip's width is known.
                binding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                centerOffset = binding.recyclerView.getWidth() / 2;
                viewModel.setCenterX(centerOffset);
                int itemWidth = DensityUtil.dp2px(60.0F);
                // One slot more than fits in the width, then halved with integer division for each
                // side; e.g. 1080px wide with 180px slots gives 7, so padCount is 3.
                int count = binding.recyclerView.getWidth() / itemWidth + 1;
                padCount = count / 2;
                setupStrip();
            }
        });
        viewModel.getAdapter().setOnItemClickListener((item, position) -> onItemSelected(item, position));
    }

    private void onItemSelected(Item item, int position) {
        viewModel.setItemClick(true);
        onScrollPosition(position);
    }
}
