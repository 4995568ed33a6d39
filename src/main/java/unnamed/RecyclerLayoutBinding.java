/*
 * Adds a RecyclerView field to PlainLayoutBinding, set once after the parent is built from the
 * same component, root and field count.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the car detail picker: its list.
 */
public abstract class RecyclerLayoutBinding extends PlainLayoutBinding {

    public final RecyclerView recyclerView;

    public RecyclerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
