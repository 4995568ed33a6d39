/*
 * Shows a grid of media thumbnails read from a cursor, and adds one full-width footer row when
 * mode is not 1 and the cursor has rows. Selection state lives in the shared SelectionManager.
 * toggleItem adds or removes an item, and notifyUpdate then rebinds every row, so each
 * PictureViewHolder recomputes its mask and badge number from the manager. setRecyclerView needs a
 * RecyclerView that already has a GridLayoutManager, because computeItemWidth casts its layout
 * manager. Positions map to cursor rows by moving the one shared cursor, so getItem, getItemId and
 * binding each reposition it.
 */
package unnamed;

import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.R;
import com.pritario.talmenex.gallery.model.Album;
import com.pritario.talmenex.gallery.aa.Item;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends BaseRecyclerAdapter3<BaseViewHolder> {
    /**
     * Holds the selected state and badge numbers for every row; toggleItem and
     * updateSelectionState both read and write through it.
     */
    public final SelectionManager selectionManager;
    public SettingsManager settingsManager = SettingsManager.getInstance();
    /**
     * Inside this class, only bind adds to this list. It checks contains first, so rebinding an
     * equal Item does not add it twice.
     */
    public List<Item> items = new ArrayList<>();
    /**
     * Is 3 by default and becomes 4 after setMode gets 500 or more. PictureViewHolder reads it in
     * its constructor, so it must be set before views are created.
     */
    public int columns = 3;
    public UpdateListener updateListener;
    /**
     * Value 7 keeps the multi-select badge and click path even in mode 1. Value 8 leaves the badge
     * text untouched in updateSelectionState.
     */
    public int pickType;
    public RecyclerView recyclerView;
    public int itemWidth;
    /**
     * Mode 1 means no footer row and tile clicks go to the single-pick listener. isLimitReached
     * also compares the selected count against this value.
     */
    public int mode ;
    public GalleryAdapter.LongClickListener longClickListener;
    public PictureClickListener pictureClickListener;
    public SinglePictureListener singlePictureListener ;
    public SelectUpdateListener selectUpdateListener;

    public GalleryAdapter(SelectionManager selectionManager) {
        this.selectionManager = selectionManager;
    }

    /**
     * This cursor variant is left empty; the position-only onBindViewHolder below moves the cursor
     * and binds.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, Cursor cursor, int position) {

    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 2 is the footer that getItemViewType returns for the last position.
        if (viewType == 2) {
            return new EmptyViewHolder(parent);
        }
        return new PictureViewHolder(parent);
    }



    /**
     * Toggles every item from fromIndex through toIndex, an inclusive end index, then refreshes
     * that span. For example, 2 and 5 toggle positions 2 to 5 and notify 4 rows starting at 2. If
     * toIndex is the footer position, it returns before toggling anything.
     */
    public void updateRange(int fromIndex, int toIndex, boolean selected) {
        for (int i = fromIndex; i <= toIndex; i++) {

            if (toIndex == getItemCount() - 1) {
                return;
            }

            if (selected) {
                toggleItem(getItem(i));
            } else {
                toggleItem(getItem(i));
            }

        }
        notifyItemRangeChanged(fromIndex, toIndex - fromIndex + 1);
    }


    /**
     * The item on the cursor row at position; moves the shared cursor there.
     */
    public Item getItem(int position) {
        getCursor().moveToPosition(position);
        return Item.fromCursor(getCursor());
    }

    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }


    public void setMode(int mode) {
        this.mode = mode;
        // For example, setMode(9) keeps the current columns and setMode(500) sets 4. A later lower
        // mode does not switch back to 3.
        if (mode >= 500) {
            this.columns = 4;
        }
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The width is cached: computeItemWidth only computes it while itemWidth is 0. A second
        // call with another span count keeps the first width.
        this.itemWidth = computeItemWidth();
    }


    public void setPickType(int pickType) {
        this.pickType = pickType;
    }


    /**
     * 点击图集选择判定
     */
    public final void toggleItem(Item item) {


        if (selectionManager.isSelected(item)) {

            // checkedNumOf is 1-based, so the third selected item reports 2 to onItemRemoved. It
            // is read before remove while the item still has a number.
            int position = selectionManager.checkedNumOf(item) - 1;
            selectionManager.remove(item);

            if (selectUpdateListener != null) {
                this.selectUpdateListener.onItemRemoved(position);
            }
            // Every row is redrawn, because removing one item renumbers the badges of the items
            // selected after it.
            notifyUpdate();
        } else if (selectItem(item)) {
            selectionManager.add(item);
            if (selectUpdateListener != null) {
                this.selectUpdateListener.onItemAdded();
            }
            notifyUpdate();
        }
    }



    /**
     * 选择
     *
     * @param item Item into the selection
     * @return true for selection, false for rejection
     */
    public final boolean selectItem(Item item) {
        // Null means the item is acceptable. show is called with null too, so it must tolerate
        // that.
        ToastMessage toastMessage = selectionManager.checkAcceptable(item);
        ToastMessage.show(toastMessage);
        return toastMessage == null;
    }


    public final int computeItemWidth() {
        // Screen width minus the 4dp gaps between columns, split across the span count
        if (itemWidth == 0) {
            // Example: with a 1080 px screen, 3 spans and dp2px(4) at 12, the width is (1080 - 24)
            // / 3 = 352. A multiplier of 0.9 then gives 316 after the int cast.
            int spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
            itemWidth = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(4) * (spanCount - 1)) / spanCount;
            itemWidth = (int) (itemWidth * settingsManager.GALLERY_ITEM_SIZE_MULTIPLIER); // allow scaling to make them smaller or larger
        }
        return itemWidth;
    }


    public List<Item> getSelectedItems() {
        return selectionManager.getSelectedItems();
    }

    public boolean isLimitReached() {
        // An empty adapter counts as full. Otherwise, with mode 9, the ninth selection returns
        // true.
        return getItemCount() == 0 || selectionManager.count() >= mode;
    }


    public final void notifyUpdate() {
        // Rebinds every visible row so all masks and badge numbers refresh together.
        notifyDataSetChanged();
        if (updateListener != null) {
            updateListener.onUpdate();
        }
    }

    @Override
    public int getItemCount() {

        if (mode == 1) {
            return super.getItemCount();
        }
        int count = super.getItemCount();
        // For example, 20 cursor rows give 21 positions, and position 20 is the footer. An empty
        // cursor gives 0 with no lone footer.
        return count == 0 ? 0 : count + 1;
    }

    @Override
    public long getItemId(int position) {

        if (mode == 1) {
            return super.getItemId(position);

        }
        // The footer has no cursor row, so its own position serves as its id.
        if (position == getItemCount() - 1) {
            return position;
        }

        if (this.isDataValid(this.getCursor())) {
            if (this.getCursor().moveToPosition(position)) {
                return this.getCursor().getLong(this.getRowIdColumn());
            } else {
                throw new IllegalStateException("Could not move cursor to position " + position + " when trying to get an item id");
            }
        } else {
            throw new IllegalStateException("Cannot lookup item id when cursor is in invalid state.");
        }
    }

    @Override
    public int getItemViewType(int position) {


        if (mode == 1) {
            return 1;
        }
        // The footer type 2 is matched by onCreateViewHolder and by the span lookup in
        // onAttachedToRecyclerView.
        if (position == getItemCount() - 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {

        // Footer holders are skipped; their position equals the cursor's row count, so moving the
        // cursor there would fail.
        if (holder instanceof PictureViewHolder) {
            if (this.isDataValid(this.getCursor())) {
                if (this.getCursor().moveToPosition(position)) {
                    ((PictureViewHolder) holder).bind(this.getCursor(), position);
                } else {
                    throw new IllegalStateException("Could not move cursor to position " + position + " when trying to bind view holder");
                }
            } else {
                throw new IllegalStateException("Cannot bind view holder when cursor is in invalid state.");
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With 3 spans, the footer takes all 3 and each picture takes 1, so the footer
                    // fills a row of its own.
                    return 2 == getItemViewType(position) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    public void setOnLongClickListener(LongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setOnPictureClickListener(PictureClickListener listener) {
        this.pictureClickListener = listener;
    }

    public void setOnSelectUpdateListener(SelectUpdateListener listener) {
        selectUpdateListener = listener;
    }

    public void setOnSinglePictureListener(SinglePictureListener listener) {
        this.singlePictureListener = listener;
    }


    public interface PictureClickListener {

        void onPictureClick(int position, Album album, Item item);
    }

    public interface UpdateListener {
        /**
         * 选择更新
         */
        void onUpdate();
    }

    public interface SelectUpdateListener {//选择状态更新
        void onItemRemoved(int position);
        void onItemAdded();
    }

    public interface LongClickListener {
        boolean onLongClick(int position);
    }

    public interface SinglePictureListener {
        void onSinglePictureSelected(Item item);
    }



    public class PictureViewHolder extends BaseViewHolder<Cursor, ItemAlbumBinding> {

        public PictureViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_album);
            // columns is read once here, so recycled holders keep the background chosen when they
            // were created.
            if (columns == 3) {
                binding.checkView.setBackgroundResource(R.drawable.bg_option);
            } else {
                binding.checkView.setBackgroundResource(R.drawable.bg_option_multi);
            }
        }


        private void onItemClick(Item item, int position, View v) {
            // This is the same condition that shows the check badge in bind. The multi-pick path
            // passes a null album, and single pick goes straight to the single-picture listener.
            if (pickType == 7 || mode != 1) {
                if (pictureClickListener != null) {
                    pictureClickListener.onPictureClick(position, null, item);
                }
            } else {
                if (singlePictureListener != null) {
                    singlePictureListener.onSinglePictureSelected(item);
                }
            }
        }

        private boolean onItemLongClick(int position, View v) {
            if (longClickListener != null) {
                return longClickListener.onLongClick(position);
            }
            return false;
        }

        private void onSelectClick(Item item, View v) {
            toggleItem(item);
        }

        @Override
        public void bind(Cursor cursor, int position) {
            final Item item = Item.fromCursor(cursor);
            if (!items.contains(item)) {
                items.add(item);
            }


            // The lambdas capture the item and position at bind time. They are replaced on each
            // rebind, which notifyUpdate triggers for every row.
            itemView.setOnClickListener((v) -> onItemClick(item, position, v));
            View.OnLongClickListener longClickListener = (v) -> onItemLongClick(position, v);
            itemView.setOnLongClickListener(longClickListener);
            // The badge area shares the tile's long-press handler, so long-pressing either does
            // the same thing.
            binding.checkArea.setOnLongClickListener(longClickListener);
            binding.maskView.setVisibility(View.GONE);
            //设置gif提示
            binding.gifTag.setVisibility(item.isGif() ? View.VISIBLE : View.GONE);
            if (item.isGif()) {
                binding.gifTag.setVisibility(View.VISIBLE);
            } else {
                binding.gifTag.setVisibility(View.GONE);

            }


            GlideManager.getInstance().loadUriImage(item.getUri(), binding.imageView);
            // The duration is hidden for non-videos so a recycled view does not show a previous
            // row's duration.
            if (item.isVideo()) {
                binding.durationText.setVisibility(View.VISIBLE);
                binding.durationText.setText(DateUtils.formatDurationTime(item.duration));
                binding.durationText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_play_video, 0, 0, 0);
            } else {
                binding.durationText.setVisibility(View.GONE);
            }
            //如果是单选且图片是单图模式就隐藏
            if (!(pickType == 7 || mode != 1)) {
                binding.checkView.setVisibility(View.GONE);
                binding.checkArea.setVisibility(View.GONE);
            } else {
                binding.checkView.setVisibility(View.VISIBLE);
                binding.checkArea.setVisibility(View.VISIBLE);
            }

            updateSelectionState(item);

            binding.checkArea.setOnClickListener((v) -> onSelectClick(item, v));
        }

        public final void updateSelectionState(Item item) {
            boolean selected = selectionManager.isSelected(item);
            // The number is 1-based, so the first selected item shows "1".
            int position = selectionManager.checkedNumOf(item);
            if (selected) {
                binding.maskView.setVisibility(View.VISIBLE);
                // A half-transparent black mask dims selected tiles.
                binding.maskView.setBackgroundColor(Color.parseColor("#80000000"));
                //选中角标
                binding.checkView.setSelected(true);
                if (pickType != 8) {
                    binding.checkView.setText(String.valueOf(position));
                }
            } else {
                // Once the maximum is reached, unselected tiles get a light white mask; below the
                // maximum the mask is hidden.
                boolean limitReached = selectionManager.maxSelectableReached();
                if (limitReached) {
                    binding.maskView.setVisibility(View.VISIBLE);
                    binding.maskView.setBackgroundColor(Color.parseColor("#CCFFFFFF"));
                    binding.checkView.setSelected(false);
                } else {
                    binding.maskView.setVisibility(View.GONE);
                    binding.maskView.setBackgroundColor(Color.TRANSPARENT);
                    binding.checkView.setSelected(false);
                }
                if (pickType != 8) {
                    binding.checkView.setText("");
                }
            }
        }
    }

    /**
     * This is the footer row. It inflates the drag hint layout and binds nothing, because it has
     * no cursor row.
     */
    public class EmptyViewHolder extends BaseViewHolder<Cursor, FragmentDragHintBinding> {

        public EmptyViewHolder(ViewGroup parent) {
            super(parent, R.layout.fragment_drag_hint);
        }

        @Override
        public void bind(Cursor cursor, int position) {

        }
    }
}
