/*
 * Supplies recycler view holders that show a thumbnail for each FocusMediaBean. The base adapter
 * calls onCreateViewHolder, and each holder's bind either loads an image into the thumbnail view
 * through GlideManager or hides the thumbnail and its overlay when the item is null.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.FocusMediaBean;

public class FocusMediaAdapter extends BaseRecyclerAdapter2<FocusMediaBean, FocusMediaAdapter.FocusMediaViewHolder> {

    public static class FocusMediaViewHolder extends BaseViewHolder<FocusMediaBean, ItemFocusListBinding> {
        public FocusMediaViewHolder(ViewGroup viewGroup) {
            super(viewGroup, 2131493097);
        }

        @Override
        public void bind(FocusMediaBean focusMediaBean, int position) {
            if (focusMediaBean != null) {
                // Visibility is restored here because a reused holder may have been hidden by an
                // earlier null item.
                this.binding.thumbnailImage.setVisibility(View.VISIBLE);
                this.binding.thumbnailOverlay.setVisibility(View.VISIBLE);
                GlideManager instance = GlideManager.getInstance();
                // Fall back to the file's thumbnail variant when no thumb url is set
                String thumbUrl = TextUtils.isEmpty(focusMediaBean.getThumb_url()) ? focusMediaBean.getFile_url() + "!thumb" : focusMediaBean.getThumb_url();
                instance.loadImageWithPlaceholder(thumbUrl, this.binding.thumbnailImage);
                return;
            }
            // INVISIBLE keeps the views' space in the layout, so a null item still takes up a row
            // of the same size.
            this.binding.thumbnailImage.setVisibility(View.INVISIBLE);
            this.binding.thumbnailOverlay.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public FocusMediaViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new FocusMediaViewHolder(viewGroup);
    }
}
