/*
 * Binds GoodFocusBean items to image cells whose width is half the screen and whose height follows
 * each bean's width-to-height ratio. Each bind resizes the cell, loads the bean's file URL with a
 * "!thumb" suffix through GlideManager, and forwards taps with the bound position to the
 * OnImageClickListener the caller set.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.GoodFocusBean;

public class GoodFocusAdapter extends BaseRecyclerAdapter2<GoodFocusBean, GoodFocusAdapter.GoodFocusViewHolder> {

    public class GoodFocusViewHolder extends BaseViewHolder<GoodFocusBean, ItemGoodFocusBinding> {

        public GoodFocusViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_good_focus);
        }

        private void onClick(int position, View view) {
            // No null check: a listener must be set through setOnImageClickListener before any
            // cell is tapped.
            imageClickListener.onImageClick(position);
        }

        @Override
        public void bind(GoodFocusBean goodFocusBean, int position) {
            // 1.2 dp on all four sides, applied outside the computed width and height.
            int margin = DensityUtil.dp(1.2f);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) binding.container.getLayoutParams();
            lp.setMargins(margin, margin, margin, margin);
            float scaleWidth = DensityUtil.screenWidth() / 2f;
            // A zero bean width gives scale 0 and thus a zero-height cell instead of dividing by
            // zero; e.g. screen 1080 px and bean 600x900 give scaleWidth 540, scale 0.9 and a
            // 540x810 cell.
            float scale = goodFocusBean.getWidth() != 0 ? (scaleWidth / goodFocusBean.getWidth()) : 0;
            int width = (int) scaleWidth;
            int height = (int) (goodFocusBean.getHeight() * scale);
            // FIT_XY stretches the image to fill the computed box, which matches because the box
            // already has the image's proportions.
            binding.image.setScaleType(ImageView.ScaleType.FIT_XY);
            lp.height = height;
            lp.width = width;
            binding.container.setLayoutParams(lp);
            GlideManager.getInstance().loadImageWithPlaceholder(goodFocusBean.getFile_url() + "!thumb", binding.image);
            // The position is captured when the cell is bound, not read at tap time.
            binding.container.setOnClickListener(view -> onClick(position, view));
        }
    }


    /**
     * Set by setOnImageClickListener and read on every tap.
     */
    public OnImageClickListener imageClickListener;

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    @Override
    public GoodFocusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodFocusViewHolder(parent);
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.imageClickListener = listener;
    }
}
