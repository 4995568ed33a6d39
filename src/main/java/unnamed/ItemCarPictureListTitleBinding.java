/*
 * Binds the title row's text view the same way: mapBindings fills a two-slot array from the root,
 * and the private constructor keeps slot 1, the view with id title.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.pritario.talmenex.R;

/**
 * Binding for item_car_picture_list_title, the title row above a group of car pictures.
 */
public class ItemCarPictureListTitleBinding extends PlainLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
    }

    public final AppCompatTextView title;

    public ItemCarPictureListTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemCarPictureListTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // If the layout's title view is not an AppCompatTextView, this cast throws
        // ClassCastException when the binding is built.
        this.title = (AppCompatTextView) bindings[1];
    }
}
