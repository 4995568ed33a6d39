/*
 * Shows gallery media full screen in a swipeable pager, with a horizontal strip of the chosen
 * items below it that can be reordered by dragging. The pager is filled from one of two sources:
 * an album loaded through AlbumMediaLoader and delivered to onCursorLoaded, or a list passed in
 * the intent. Either way, the page for the "item" extra is opened and selectPage syncs the check
 * badge and the strip highlight to it. SelectionManager holds the shared selection. The select
 * button, strip deletes and drag moves change it, then notify the strip adapter held by viewModel.
 * finish posts the selection over EventBus, and the pick button either returns it as a result or
 * opens the release screen.
 */
package com.pritario.talmenex.view.gallery;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.R;
import com.pritario.base.BaseActivity;
import com.pritario.base.weight.FingerPanGroup;
import com.pritario.talmenex.gallery.model.Album;
import com.pritario.talmenex.gallery.aa.Item;
import com.pritario.talmenex.gallery.picker.NewGalleryActivity;
import com.pritario.talmenex.view.released.dynamic.ReleaseDynamicActivity;
import com.pritario.talmenex.view.released.dynamic.ReleaseDynamicTypeActivity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.GalleryCallbackHolder;
import unnamed.EventMessage;
import unnamed.ViewDataBinding2;
import unnamed.AlbumMediaLoader;
import unnamed.GalleryViewModel;
import unnamed.DensityUtil;
import unnamed.ToastMessage;
import unnamed.ImagePagerAdapter2;
import unnamed.SelectionManager;
import org.greenrobot.eventbus.EventBus;
import androidx.recyclerview.widget.ItemTouchHelper;
import unnamed.ActivityStackManager;
import unnamed.LoadingDialog;
import unnamed.StatusBarUtils;

/**
 * Acts as the click listener for its bar buttons and as the album loader's callback, so album rows
 * arrive through onCursorLoaded or onEmpty.
 */
public class BigGalleryActivity extends BaseActivity<GalleryViewModel, ViewDataBinding2> implements View.OnClickListener, AlbumMediaLoader.AlbumLoadCallback {
    /**
     * Attached to this activity in onCreate and detached in onDestroy, so it only delivers cursors
     * while the activity is alive.
     */
    public AlbumMediaLoader albumLoader = new AlbumMediaLoader();
    /**
     * Single source of the selection and its order. It is restored in onCreate, written out in
     * onSaveInstanceState and shared with viewModel so the strip adapter reads the same data.
     */
    public final SelectionManager selectionManager = new SelectionManager(this);

    /**
     * Inner, non-static class, so it can reach selectionManager, pagerAdapter, binding and
     * viewModel directly. setupRecycler attaches it to the selected strip. All swipe flags are 0,
     * so only drag reordering is possible.
     */
    public class GalleryTouchCallback extends ItemTouchHelper.Callback {

        public NewGalleryActivity.SelectChangedListener selectChangedListener;
        /**
         * When true, all four drag directions are allowed whatever layout manager the list uses.
         */
        public boolean dragEnabled = false;//是否允许拖拽

        /**
         * Keeps isCurrentlyActive from the previous onChildDraw call, so the frame where a drag
         * turns from active to inactive can be seen as the release.
         */
        public boolean wasActive = false;
        /**
         * Scale used while an item is being dragged; 1.1 draws it 10% larger.
         */
        public float selectedScale = 1.1f;

        public GalleryTouchCallback() {

        }


        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            if (null != selectChangedListener) {
                selectChangedListener.onSelectedChanged(viewHolder, actionState);
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Undoes the alpha that the swipe branch of onChildDraw lowers. Scale is reset in
            // onChildDraw instead, once the drag stops being active.
            viewHolder.itemView.setAlpha(1.0f);
        }


        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

            // Drag flags use the ItemTouchHelper direction bits UP=1, DOWN=2, LEFT=4 and RIGHT=8,
            // so 15 is all four, 12 is left|right and 3 is up|down.
            int dragFlags;
            if (dragEnabled) {
                // up | down | left | right
                dragFlags = 15;
                return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0);
            }
            // GridLayoutManager must be tested first because it extends LinearLayoutManager. The
            // strip uses a horizontal LinearLayoutManager, so it takes the left|right branch.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = 15;
                return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0);
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                int mode = ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation();
                if (mode == LinearLayoutManager.HORIZONTAL) {
                    // left | right
                    dragFlags = 12;
                    return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0);
                } else {
                    // up | down
                    dragFlags = 3;
                    return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0);
                }
            } else {

                // Any other layout manager gets vertical dragging only.
                dragFlags = 3;
                return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0);
            }
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // A long press starts the drag; no separate drag handle is needed.
            return true;
        }

        public void setOnSelectChangedListener(NewGalleryActivity.SelectChangedListener selectChangedListener) {
            this.selectChangedListener = selectChangedListener;
        }

        /**
         * No swipe direction is enabled, so there is nothing to handle here.
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // 1: swipe, 2: drag
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                // Fades the item as it moves sideways. For example, dX = -150 on a 300 px wide
                // view gives an alpha of 1 - 150/300 = 0.5.
                float alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
                viewHolder.itemView.setAlpha(alpha);
                viewHolder.itemView.setTranslationX(dX);
            } else if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                if (isCurrentlyActive) {
                    viewHolder.itemView.setScaleX(selectedScale);
                    viewHolder.itemView.setScaleY(selectedScale);
                } else {
                    viewHolder.itemView.setScaleX(1.0f);
                    viewHolder.itemView.setScaleY(1.0f);
                }
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            } else {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
            // Fires once per drag: on the first frame where the item is inactive after having been
            // active.
            if (null != selectChangedListener && !isCurrentlyActive && wasActive)
                selectChangedListener.onDragReleased(viewHolder, dX, dY, actionState, isCurrentlyActive);
            wasActive = isCurrentlyActive;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, final RecyclerView.ViewHolder dragged, RecyclerView.ViewHolder target) {
            // Items with different view types must not trade places. Returning false leaves both
            // positions unchanged.
            if (dragged.getItemViewType() != target.getItemViewType()) {
                return false;
            }
            // The selection order is swapped before the adapter is notified, so the move animation
            // matches the data the adapter reads. The current page's badge is then recomputed,
            // because its 1-based order number may have changed. For example, the displayed item
            // dragged from slot 0 to slot 2 now shows "3".
            selectionManager.swap(dragged.getAdapterPosition(), target.getAdapterPosition());
            viewModel.getSelectedAdapter().notifyItemMoved(dragged.getAdapterPosition(), target.getAdapterPosition());
            Item item = pagerAdapter.getItem(binding.viewPager.getCurrentItem());
            binding.selectCheck.setSelected(selectionManager.isSelected(item));
            int selectItemIndex = selectionManager.checkedNumOf(item);
            // Integer.MIN_VALUE from checkedNumOf means the displayed item is not selected. The
            // badge is blanked and no strip cell is highlighted.
            if (selectItemIndex == Integer.MIN_VALUE) {
                binding.selectCheck.setText("");
                viewModel.getSelectedAdapter().setSelectedPosition(-1);
                viewModel.getSelectedAdapter().notifyDataSetChanged();
                return true;
            }
            // Mode 8 shows a plain checked state without a number on the badge.
            if (displayMode != 8) {
                binding.selectCheck.setText(MessageFormat.format("{0}", selectItemIndex));
            }
            return true;
        }

        @Override
        public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        }
    }

    /**
     * Measured height of the bottom bar, kept current by recordBottomHeight and used by
     * toggleImmersive for its animation. It stays 0 until the first layout pass.
     */
    public int bottomHeight;

    public ImagePagerAdapter2 pagerAdapter;

    public LoadingDialog loadingDialog;

    /**
     * Base label of the pick button; refreshButtons appends the count to it.
     */
    public String rightText;
    /**
     * Set after the first load opens the starting page. Later cursor deliveries then only replace
     * the pager data.
     */
    public boolean cursorLoaded;
    /**
     * Set just before leaving for the release screen, so finish skips the fade transition.
     */
    public boolean navigatingToRelease;
    /**
     * From the "type" extra, default 6. Mode 6 makes the pick button open
     * ReleaseDynamicTypeActivity; mode 8 hides the order numbers and the sort hint.
     */
    public int displayMode;
    /**
     * When true, leaving for the release screen also finishes the picker and
     * ReleaseDynamicActivity and posts event 36.
     */
    public boolean closeOnFinish;

    /**
     * Builds a launch for album mode: onCreate sees the "album" extra and loads its media through
     * albumLoader.
     */
    public static Intent createIntent(Activity activity, Album album, Item item, Bundle bundle, String rightText, int displayMode, boolean close) {
        Intent intent = new Intent(activity, BigGalleryActivity.class);
        intent.putExtra("album", album);
        intent.putExtra("item", item);
        intent.putExtra("bundle", bundle);
        intent.putExtra("right_text", rightText);
        intent.putExtra("type", displayMode);
        intent.putExtra("close", close);
        return intent;
    }
    /**
     * Builds a launch for list mode. The list must really be an ArrayList of Parcelable items, or
     * the cast throws ClassCastException.
     */
    public static Intent createListIntent(Activity activity, List<Item> list, Item item, Bundle bundle, String rightText, int displayMode, boolean close) {
        Intent intent = new Intent(activity, BigGalleryActivity.class);
        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) list);
        intent.putExtra("item", item);
        intent.putExtra("bundle", bundle);
        intent.putExtra("right_text", rightText);
        intent.putExtra("type", displayMode);
        intent.putExtra("close", close);
        return intent;
    }

    /**
     * Jumps the pager, without animation, to the page showing the strip item that was tapped.
     */
    private void onItemClick(Item item, int position) {
        binding.viewPager.setCurrentItem(pagerAdapter.getPosition(item), false);
    }

    /**
     * The strip index is taken before the removal, because checkedNumOf can no longer find the
     * item afterwards; the third selected item gives index 2. If that item is the page on screen,
     * its badge is cleared. selectPage then renumbers the current page, since every later item
     * moves down one place.
     */
    private void onItemDelete(Item item, int position) {
        int selectedIndex = selectionManager.checkedNumOf(item) - 1;
        if (binding.viewPager.getCurrentItem() == pagerAdapter.getPosition(item)) {
            binding.selectCheck.setText("");
            binding.selectCheck.setSelected(false);
            viewModel.getSelectedAdapter().setSelectedPosition(-1);
        }
        selectionManager.remove(item);
        viewModel.getSelectedAdapter().notifyItemRemoved(selectedIndex);
        viewModel.getSelectedAdapter().notifyItemRangeChanged(0, viewModel.getSelectedAdapter().getItemCount());
        selectPage(binding.viewPager.getCurrentItem(), false);
        refreshButtons();
    }


    /**
     * checkAcceptable returns a message when the item may not be added and null when it may. show
     * is called in both cases, and only a null result allows the selection.
     */
    public final boolean canSelect(Item image) {
        ToastMessage toastMessage = selectionManager.checkAcceptable(image);
        ToastMessage.show(toastMessage);
        return toastMessage == null;
    }

    /**
     * The pager calls this on a tap. Each branch animates both bars with the start and end heights
     * swapped relative to the other branch, then switches full screen on or off.
     */
    public void toggleImmersive() {
        if (!StatusBarUtils.isFullScreen(this)) {
            FrameLayout.LayoutParams topLp = (FrameLayout.LayoutParams) binding.topBar.getLayoutParams();
            viewModel.animateBar(0, topLp.height, binding.topBar, true);
            viewModel.animateBar(0, bottomHeight, binding.bottomBar, false);
            StatusBarUtils.enterFullScreen(this);
        } else {
            FrameLayout.LayoutParams topLp = (FrameLayout.LayoutParams) binding.topBar.getLayoutParams();
            viewModel.animateBar(topLp.height, 0, binding.topBar, true);
            viewModel.animateBar(bottomHeight, 0, binding.bottomBar, false);
            StatusBarUtils.exitFullScreen(this);
        }
    }

    @Override
    public void onCursorLoaded(Cursor cursor) {
        // Reads every remaining row into an Item. An empty result leaves the pager as it was.
        List<Item> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(Item.fromCursor(cursor));
        }
        if (list.isEmpty()) {
            return;
        }
        pagerAdapter.setItems(list);
        pagerAdapter.notifyDataSetChanged();
        // After the first delivery, later cursors only refresh the pager items; the current page
        // and the buttons are left alone.
        if (cursorLoaded) {
            return;
        }
        refreshButtons();
        cursorLoaded = true;
        Item album = getIntent().getParcelableExtra("item");
        // The index is -1 when the requested item is not in the loaded list. Matching depends on
        // Item equality.
        int index = list.indexOf(album);
        binding.fingerPanGroup.setTag(index);
        selectPage(index, true);
        // The counter is 1-based, so index 0 shows "1 /total".
        setCounterText(String.valueOf(index + 1));
        binding.viewPager.setCurrentItem(index, false);
    }

    /**
     * Creates pagerAdapter, which onCreate and onCursorLoaded use later, so it must run first. The
     * pan listener fades both bars with the pan alpha, and on a page change it updates the badge
     * and the counter.
     */
    public final void initPager() {
        pagerAdapter = new ImagePagerAdapter2();
        binding.viewPager.setPageMargin(DensityUtil.dp2px(5.0F));
        binding.viewPager.setAdapter(pagerAdapter);
        pagerAdapter.setListener(this::toggleImmersive);
        binding.fingerPanGroup.setOnAlphaChangeListener(new FingerPanGroup.DragListener() {
            @Override
            public void onAlphaChanged(float alpha) {
                binding.topBar.setAlpha(alpha);
                binding.bottomBar.setAlpha(alpha);
            }

            @Override
            public void onDragRelease(float i) {

            }

            @Override
            public void onPageSelected(int position) {
                selectPage(position, false);
                setCounterText(String.valueOf(position + 1));
            }
        });
    }


    /**
     * Syncs the check badge and the strip highlight with a pager page. A checkedNumOf of 3 shows
     * "3" and highlights strip position 2. isScroll true jumps at once, as when the screen first
     * opens; false scrolls smoothly after a page swipe.
     */
    public final void selectPage(int position, boolean isScroll) {
        Item item = pagerAdapter.getItem(position);
        binding.selectCheck.setSelected(selectionManager.isSelected(item));
        int selectItemIndex = selectionManager.checkedNumOf(item);
        if (selectItemIndex == Integer.MIN_VALUE) {
            binding.selectCheck.setText("");
            viewModel.getSelectedAdapter().setSelectedPosition(-1);
            viewModel.getSelectedAdapter().notifyDataSetChanged();
            return;
        }
        if (displayMode != 8) {
            binding.selectCheck.setText(MessageFormat.format("{0}", selectItemIndex));
        }
        selectItemIndex = selectItemIndex - 1;
        viewModel.getSelectedAdapter().setSelectedPosition(selectItemIndex);
        viewModel.getSelectedAdapter().notifyDataSetChanged();
        if (isScroll) {
            binding.selectedRecycler.scrollToPosition(selectItemIndex);
        } else {
            binding.selectedRecycler.smoothScrollToPosition(selectItemIndex);
        }
    }

    /**
     * Builds text such as "3 /12", with the current number in bold and " /12" in grey. The total
     * is read from pagerAdapter, so its items must already be set.
     */
    public final void setCounterText(String text) {
        SpannableStringBuilder string = new SpannableStringBuilder();
        string.append(text);
        string.append(" /").append(String.valueOf(pagerAdapter.getCount()));
        string.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#bababa")), text.length(), string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.counterText.setText(string);
    }

    @Override
    public void finish() {
        super.finish();
        // Posted after super.finish, so every exit that goes through finish, back and pick
        // included, broadcasts the final selection under code 37.
        EventBus.getDefault().post(new EventMessage(37, selectionManager.getResult()));
        if (!navigatingToRelease) {
            overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Creates the pager before the clicks are bound, so the click handlers never meet a null
     * pagerAdapter.
     */
    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(BigGalleryActivity.this);
        applyTopInset();
        initPager();
        bindClicks();
    }


    /**
     * Adds the status bar height to the top bar and pads its content below the status bar. Each
     * call adds the height again, so it must run only once.
     */
    public final void applyTopInset() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(BigGalleryActivity.this);
        FrameLayout.LayoutParams topLp = (FrameLayout.LayoutParams) binding.topBar.getLayoutParams();
        topLp.height = topLp.height + statusBarHeight;
        binding.topBar.setLayoutParams(topLp);
        binding.topBar.setPadding(0, statusBarHeight, 0, 0);
    }


    public final void bindClicks() {
        binding.pickButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.selectButton.setOnClickListener(this);
        binding.topBar.setOnClickListener(this);
        binding.bottomBar.setOnClickListener(this);
    }

    /**
     * Runs at the end of onCreate, after the selection is restored, so the strip's starting
     * visibility reflects the restored count. Mode 8 gets the plain check drawable and no sort
     * hint.
     */
    public final void setupRecycler() {
        if (displayMode == 8) {
            binding.selectCheck.setBackgroundResource(R.drawable.image_press);
            binding.sortHint.setVisibility(View.GONE);
        } else {
            binding.selectCheck.setBackgroundResource(R.drawable.ic_selection_count);
            binding.sortHint.setVisibility(View.VISIBLE);
        }

        binding.selectedRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.selectedRecycler.setAdapter(viewModel.getSelectedAdapter());
        binding.selectedRecycler.setVisibility(viewModel.getSelectedAdapter().getItemCount() > 0 ? View.VISIBLE : View.GONE);
        ItemTouchHelper helper = new ItemTouchHelper(new GalleryTouchCallback());
        helper.attachToRecyclerView(binding.selectedRecycler);
        viewModel.getSelectedAdapter().setOnItemClickListener((item, position) -> onItemClick(item, position));
        viewModel.getSelectedAdapter().setOnDeleteListener((item, position) -> onItemDelete(item, position));
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    /**
     * Runs on every global layout of the bottom bar, so bottomHeight follows its latest measured
     * height.
     */
    private void recordBottomHeight() {
        bottomHeight = binding.bottomBar.getMeasuredHeight();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        albumLoader.attach(this, this);

        // On re-creation the saved state wins over the bundle from the caller, so selection
        // changes made before the process was killed are kept.
        selectionManager.restore(savedInstanceState == null
                ? getIntent().getBundleExtra("bundle")
                : savedInstanceState);
        rightText = getIntent().getStringExtra("right_text");

        viewModel.setSelectionManager(selectionManager);
        List<Item> list = getIntent().getParcelableArrayListExtra("list");
        displayMode = getIntent().getIntExtra("type", 6);
        closeOnFinish = getIntent().getBooleanExtra("close", false);
        Album album = getIntent().getParcelableExtra("album");

        if (album != null) {
            albumLoader.loadAlbum(album);
        } else {
            // Repeats the first-load steps of onCursorLoaded for list mode. The "list" extra must
            // be present when there is no album, because it is used without a null check.
            pagerAdapter.setItems(list);
            pagerAdapter.notifyDataSetChanged();
            if (!cursorLoaded) {
                refreshButtons();
                cursorLoaded = true;
                Item item = getIntent().getParcelableExtra("item");
                int index = list.indexOf(item);
                binding.fingerPanGroup.setTag(index);
                selectPage(index, true);
                setCounterText(String.valueOf(index + 1));
                binding.viewPager.setCurrentItem(index, false);
            }
        }
        setupRecycler();
        // The listener is never removed, so it runs on every later layout pass as well.
        binding.bottomBar.getViewTreeObserver().addOnGlobalLayoutListener(this::recordBottomHeight);
    }

    @Override
    public void onDestroy() {
        loadingDialog.dismiss();
        albumLoader.detach();
        // Clears the shared gallery callback so that singleton keeps no reference once this screen
        // is gone.
        GalleryCallbackHolder.getInstance().setCallback(null);
        super.onDestroy();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the selection before super so it is in the bundle that onCreate later restores
        // from.
        selectionManager.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_gallery;
    }

    @Override
    public boolean isStatusBarDarkMode() {
        return false;
    }


    /**
     * With "Done" and 3 selected, the label becomes "Done(3)". rightText is part of the
     * MessageFormat pattern, so braces or apostrophes in it are read as pattern syntax. With
     * nothing selected, the button is disabled and the strip is hidden.
     */
    public final void refreshButtons() {
        int total = selectionManager.count();
        if (total == 0) {
            binding.pickButton.setEnabled(false);
            binding.pickButton.setText(rightText);
            binding.selectedRecycler.setVisibility(View.GONE);
            binding.sortHint.setText("");
        } else {
            binding.pickButton.setEnabled(true);
            binding.pickButton.setText(MessageFormat.format(rightText + "({0})", total));
            binding.selectedRecycler.setVisibility(View.VISIBLE);
            binding.sortHint.setText("(拖动可排序)");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The view with id btn_camera works as a back button here.
        if (id == R.id.btn_camera) {
            onBackPressed();
        } else if (id == com.dorbetra.mediaplayer.R.id.select) {
            Item item = pagerAdapter.getItem(binding.viewPager.getCurrentItem());
            if (selectionManager.isSelected(item)) {
                // The index is read before remove for the same reason as in onItemDelete.
                int selectedIndex = selectionManager.checkedNumOf(item) - 1;
                selectionManager.remove(item);
                binding.selectCheck.setSelected(false);
                binding.selectCheck.setText("");
                viewModel.getSelectedAdapter().setSelectedPosition(-1);
                viewModel.getSelectedAdapter().notifyItemRemoved(selectedIndex);
                viewModel.getSelectedAdapter().notifyItemRangeChanged(0, viewModel.getSelectedAdapter().getItemCount());
            } else if (canSelect(item)) {
                // New selections are appended, so the badge shows the new count. With two already
                // chosen, adding a third shows "3" and inserts it at strip position 2.
                selectionManager.add(item);
                binding.selectCheck.setSelected(true);
                if (displayMode != 8) {
                    binding.selectCheck.setText(MessageFormat.format("{0}", viewModel.getSelectedAdapter().getItemCount()));
                }
                viewModel.getSelectedAdapter().notifyItemInserted(viewModel.getSelectedAdapter().getItemCount() - 1);
                viewModel.getSelectedAdapter().notifyItemRangeChanged(0, viewModel.getSelectedAdapter().getItemCount());
                int selectItemIndex = selectionManager.checkedNumOf(item) - 1;
                viewModel.getSelectedAdapter().setSelectedPosition(selectItemIndex);
                binding.selectedRecycler.smoothScrollToPosition(viewModel.getSelectedAdapter().getItemCount());
            }
            // Runs after both paths so the pick label, the strip visibility and the sort hint
            // follow the new count.
            refreshButtons();
        } else if (id == R.id.recycler_view_select) {
            // In modes other than 6 the ordered selection goes back to the caller as the "list"
            // result.
            if (displayMode != 6) {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) selectionManager.asList());
                setResult(RESULT_OK, intent);
                onBackPressed();
            } else {
                // The flag must be set before onBackPressed, because the finish it leads to reads
                // it to skip the fade. The release screen is started afterwards with the same
                // ordered selection.
                navigatingToRelease = true;
                if (closeOnFinish) {
                    ActivityStackManager.getInstance().finishActivityByClass(NewGalleryActivity.class);
                    ActivityStackManager.getInstance().finishActivityByClass(ReleaseDynamicActivity.class);
                    EventBus.getDefault().post(new EventMessage(36));
                }
                onBackPressed();
                ReleaseDynamicTypeActivity.start(this, selectionManager.asList());
            }
        }
    }


    /**
     * An empty album changes nothing, so the pager keeps whatever it already shows.
     */
    @Override
    public void onEmpty() {

    }
}
