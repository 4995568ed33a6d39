package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder that inflates its layout through data binding. The adapters call bind for each
 * position; the holder reads its views through binding.
 */
public abstract class BaseViewHolder<T, B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public B binding;
    /**
     * The same binding under the name ConfigValueAdapter's rows use.
     */
    public B viewBinding;

    /**
     * The row is inflated into parent's context without being attached, so parent supplies the
     * layout params, e.g. RecyclerView.LayoutParams for the row root.
     */
    public BaseViewHolder(ViewGroup parent, int layoutId) {
        this(DataBindingUtil.<B>inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }

    public BaseViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.viewBinding = binding;
    }

    public abstract void bind(T item, int position);
}
