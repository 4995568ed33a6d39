/*
 * Data-binding holder for a detail layout with a RecyclerView; a subclass implements setBean to
 * bind a FocusOrderBean, which the item field holds, into the views.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.model.FocusOrderBean;

public abstract class DetailBinding2 extends ViewDataBinding {
    public FocusOrderBean item;
    public final RecyclerView recyclerView;

    public abstract void setBean(FocusOrderBean bean);

    public DetailBinding2(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
