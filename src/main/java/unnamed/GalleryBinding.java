/*
 * Abstract data binding for a layout whose one bound view is a RecyclerView, handed in at
 * construction and kept in a final field.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the long-picture page: the list of pictures.
 */
public abstract class GalleryBinding extends PlainLayoutBinding {

    public final RecyclerView recyclerView;

    public GalleryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
