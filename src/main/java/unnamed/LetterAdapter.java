/*
 * Holds letter-filed string rows and shows each row's value in a plain TextView. The constructor
 * sorts the rows once so that "#" comes after the letters. The title decoration reads getLetter to
 * find group starts, and getFirstPosition finds where a letter's group begins; both rely on the
 * order set here.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rows of the A–Z list demo, sorted by letter with "#" last. LetterTitleDecoration reads each
 * row's letter through getLetter.
 */
public class LetterAdapter extends RecyclerView.Adapter<LetterAdapter.LetterHolder> {

    public final List<LetterItem<String>> items;

    public LetterAdapter(List<LetterItem<String>> items) {
        // Copies the caller's list so sorting never reorders it; the items themselves are shared.
        this.items = new ArrayList<>(items);
        // Collections.sort is stable, so rows with the same letter keep the caller's order; for
        // example, letters B, #, A, B come out A, B, B, #. A null letter throws
        // NullPointerException here.
        Collections.sort(this.items, (a, b) -> sortKey(a.getLetter()).compareTo(sortKey(b.getLetter())));
    }

    private static String sortKey(String letter) {
        // "~" sorts after every uppercase letter in String order, which moves "#" to the end.
        return "#".equals(letter) ? "~" : letter;
    }

    public String getLetter(int position) {
        return items.get(position).getLetter();
    }

    /**
     * The first row filed under letter, or -1 when there is none.
     */
    public int getFirstPosition(String letter) {
        // Linear scan; because the list is sorted, the first match is the start of the group.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getLetter().equals(letter)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public LetterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // Fixed 48dp rows with 16dp padding on each side and text centred vertically.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(48)));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(DensityUtil.dp2px(16), 0, DensityUtil.dp2px(16), 0);
        return new LetterHolder(textView);
    }

    @Override
    public void onBindViewHolder(LetterHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).getValue());
    }

    public static class LetterHolder extends RecyclerView.ViewHolder {
        public LetterHolder(TextView itemView) {
            super(itemView);
        }
    }
}
