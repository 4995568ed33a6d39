package unnamed;

import android.view.ViewGroup;

/**
 * The row closing a focus post's photo grid.
 */
public class PhotoFooterViewHolder extends BaseViewHolder<Object, ItemPostsFocusPhotoFooterBinding> {

    public PhotoFooterViewHolder(ViewGroup parent) {
        super(parent, 2131493136);
    }

    @Override
    public void bind(Object item, int position) {
    }
}
