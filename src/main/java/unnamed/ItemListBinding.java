/*
 * Abstract data-binding class keeping final references to a text view and a RecyclerView from its
 * layout, set once in the constructor.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.AlphaTextView;

public abstract class ItemListBinding extends ViewDataBinding {

    public final AlphaTextView textView;

    public final RecyclerView recyclerView;

    public ItemListBinding(Object component, View root, int localFieldCount,
                           AlphaTextView textView, RecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.textView = textView;
        this.recyclerView = recyclerView;
    }

}
