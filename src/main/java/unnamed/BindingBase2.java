/*
 * Holds the list, search button and title bar of a list screen, plus a bindable view model.
 * Subclasses implement setViewModel, and getViewModel reads the model back from the field.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.AlphaImageView;

/**
 * Views of the conversation list: the title bar with its search button and the list, plus the
 * viewModel variable.
 */
public abstract class BindingBase2 extends ViewDataBinding {

    public final RecyclerView rlv;
    public final AlphaImageView search;
    public final ConstraintLayout title;

    @Bindable
    protected NoticeListViewModel mViewModel;

    public BindingBase2(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView rlv, AlphaImageView search, ConstraintLayout title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlv = rlv;
        this.search = search;
        this.title = title;
    }

    public abstract void setViewModel(NoticeListViewModel viewModel);

    public NoticeListViewModel getViewModel() {
        return mViewModel;
    }
}
