package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The items picked in the media picker, in the order they were picked (up to
 * SettingsManager.maxSelectable). Numbers shown on picked items are 1-based.
 */
public class SelectionManager<T extends Parcelable> {

    public static final String STATE_SELECTION = "state_selection";

    public final Context context;
    public ArrayList<T> items = new ArrayList<>();

    public SelectionManager(Context context) {
        this.context = context;
    }

    public void restore(Bundle bundle) {
        if (bundle != null && bundle.getParcelableArrayList(STATE_SELECTION) != null) {
            items = bundle.getParcelableArrayList(STATE_SELECTION);
        }
    }

    public void saveState(Bundle outState) {
        outState.putParcelableArrayList(STATE_SELECTION, items);
    }

    public boolean add(T item) {
        return items.add(item);
    }

    public boolean remove(T item) {
        return items.remove(item);
    }

    public boolean isSelected(T item) {
        return items.contains(item);
    }

    /**
     * The item's 1-based place in the selection; Integer.MIN_VALUE when it is not picked.
     */
    public int checkedNumOf(T item) {
        int index = items.indexOf(item);
        return index == -1 ? Integer.MIN_VALUE : index + 1;
    }

    public void swap(int from, int to) {
        Collections.swap(items, from, to);
    }

    public int count() {
        return items.size();
    }

    public boolean maxSelectableReached() {
        return items.size() >= SettingsManager.getInstance().maxSelectable;
    }

    /**
     * Null when the item may be picked; otherwise the message telling why not.
     */
    public ToastMessage checkAcceptable(T item) {
        if (maxSelectableReached()) {
            return new ToastMessage("最多只能选择" + SettingsManager.getInstance().maxSelectable + "个");
        }
        return null;
    }

    public List<T> asList() {
        return new ArrayList<>(items);
    }

    public List<T> getSelectedItems() {
        return items;
    }

    public ArrayList<T> getResult() {
        return new ArrayList<>(items);
    }
}
