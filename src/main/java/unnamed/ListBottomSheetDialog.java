/*
 * Shows MenuItem2 rows in a bottom sheet, optionally headed by a bold title row, and reports the
 * chosen row to an OnItemSelectedListener with the dialog tag and a position that excludes the
 * title. Callers set items, title, checkable and cancel visibility before the views are set up.
 * setupViews then copies the items into the adapter, prepends a title item when title is non-null
 * and decides showHeader. A selection notifies the listener and dismisses the sheet. Every
 * dismissal, including one after a selection, runs onCancelled and so the OnCancelListener.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.pritario.base.R;
import com.pritario.base.recyclerview.CustomHeightLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ListBottomSheetDialog extends BaseBindingDialog<FragmentVerticalBottomSheetBinding> {

    public interface OnItemSelectedListener {
        void onItemSelected(String flag, int position, MenuItem2 item);
    }
    public interface OnCancelListener {
        void onCancel();
    }
    public OnItemSelectedListener itemListener;
    public OnCancelListener cancelListener;

    public BaseRecyclerAdapter2<MenuItem2, BaseViewHolder> adapter = new BaseRecyclerAdapter2<MenuItem2, BaseViewHolder>() {
        @Override
        public int getItemViewType(int position) {
            // Type 1 is the title row and exists only at adapter position 0 when a header is
            // shown; every other row is type 2.
            if (showHeader && position == 0) {
                return 1;
            }
            return 2;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 1) {
                return new TitleViewHolder(parent);
            }
            return new ItemViewHolder(parent);
        }
    };
    public List<MenuItem2> items;

    /**
     * Recomputed from title in setupViews, so setting it directly is overwritten there.
     */
    public boolean showHeader;
    /**
     * No setter is shown; icons appear only when this is set true and the item is not text-only.
     */
    public boolean showIcons;
    /**
     * Shown as the first row when set; item positions reported to the listener do not count it.
     */
    public String title;
    /**
     * The cancel button is visible unless a caller turns it off before setupViews.
     */
    public boolean cancelVisible = true;
    /**
     * Rows show their check mark (MenuItem2.isBadgeVisible) only in a checkable list.
     */
    public boolean checkable;

    public class ItemViewHolder extends BaseViewHolder<MenuItem2, ItemBottomSheetListBinding> {

        public ItemViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_bottom_sheet_list);
        }

        @Override
        public void bind(MenuItem2 item, int position) {
            binding.text.setText(item.getTitle());
            binding.text.setTextColor(item.getTitleColor());
            binding.badge.setVisibility(checkable && item.isBadgeVisible() ? View.VISIBLE : View.GONE);
            // The adapter position passed here still counts the title row; notifyItemSelected
            // removes it.
            binding.getRoot().setOnClickListener(v -> notifyItemSelected(item, position));
            // The icon is taken from the bound item, so it follows the adapter's data.
            if (showIcons && !item.isTextOnly()) {
                Drawable drawable = getResources().getDrawable(item.getIconRes());
                binding.text.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        }
    }

    public class TitleViewHolder extends BaseViewHolder<MenuItem2, ItemBottomSheetListBinding> {

        public TitleViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_bottom_sheet_list);
        }

        @Override
        public void bind(MenuItem2 item, int position) {
            // Styling is applied on every bind because the title row reuses the plain item layout.
            binding.text.setTextSize(DensityUtil.sp(5.0F));
            binding.text.setTextColor(getResources().getColor(R.color.title));
            binding.text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.text.setText(item.getTitle());
        }
    }


    public void setOnCancelClickListener(OnCancelListener listener) {
        this.cancelListener = listener;
    }

    public void setOnItemClickListener(OnItemSelectedListener listener) {
        this.itemListener = listener;
    }

    private void notifyItemSelected(MenuItem2 item, int position) {
        if (showHeader) {
            // Example: with a title, tapping adapter row 3 reports position 2, the index into the
            // caller's items.
            position--;
        }
        // Without a listener the tap does nothing and the sheet stays open, since dismiss is
        // reached only through the listener branch.
        if (itemListener != null) {
            itemListener.onItemSelected(getTag(), position, item);
            dismiss();
        }
    }

    public void setItems(List<MenuItem2> items) {
        // Read only in setupViews, so a list set afterwards is not shown until the views are set
        // up again.
        this.items = items;
    }

    public List<MenuItem2> getItems() {
        return items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCancelVisible(boolean cancelVisible) {
        this.cancelVisible = cancelVisible;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    /**
     * Redraws the rows after the caller changed its items, e.g. moved the check mark.
     */
    public void refresh() {
        // The adapter holds a copy of the list, so only changes to the MenuItem2 objects
        // themselves show up after a refresh.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vertical_bottom_sheet;
    }

    @Override
    public void setupViews() {
        super.setupViews();
        binding.recyclerView.setLayoutManager(new CustomHeightLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new ListItemDecoration());
        // With no items, the adapter is attached empty and no item click listener is installed.
        if (items != null) {
            // The ArrayList copy is shallow: the adapter shares the MenuItem2 objects with the
            // caller but not later additions to or removals from the caller's list.
            List<MenuItem2> rows = new ArrayList<>(items);
            showHeader = title != null;
            if (showHeader) {
                // The title row is a MenuItem2 built from the title string, so the title holder
                // reads it through getTitle like any item.
                rows.add(0, new MenuItem2(title));
            }
            adapter.setData(rows);
            adapter.setOnItemClickListener((item, position) -> notifyItemSelected(item, position));
        }
        binding.recyclerView.setAdapter(adapter);
        binding.cancel.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
        // The cancel button only dismisses; the cancel listener fires through onDismiss.
        binding.cancel.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onCancelled() {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs before super.onDismiss on every dismissal, so the cancel listener is also told
        // after a selection or a dismissal by code.
        onCancelled();
        super.onDismiss(dialog);
    }
}
