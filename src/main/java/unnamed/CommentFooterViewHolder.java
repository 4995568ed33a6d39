package unnamed;

import android.view.ViewGroup;

import com.pritario.talmenex.model.CommentFooterBean;

/**
 * The end row after the last comment page.
 */
public class CommentFooterViewHolder extends BaseViewHolder<CommentFooterBean, ItemPostsEndBinding> {

    public CommentFooterViewHolder(ViewGroup parent) {
        super(parent, 2131493133);
    }

    @Override
    public void bind(CommentFooterBean item, int position) {
    }
}
