/*
 * Shows one released article image in a list, sized to the screen width at the image's aspect
 * ratio. On click, it asks the listener to preview the whole article list starting at this
 * article, which is why the holder keeps that list.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.ReleasedArticleBean;

import java.util.ArrayList;
import java.util.List;

public class ReleasedArticleViewHolder extends BaseViewHolder<ReleasedArticleBean, AlphaImageBinding> {
    public final List<ReleasedArticleBean> articles;
    public final InformationListener listener;

    public ReleasedArticleViewHolder(ViewGroup parent, List<ReleasedArticleBean> articles, InformationListener listener) {
        super(parent, 2131493124);
        this.articles = articles;
        this.listener = listener;
    }

    @Override
    public void bind(final ReleasedArticleBean bean, final int position) {
        // The 0.1 factors cancel, so rate is the screen width minus 28dp, divided by the image
        // width. For example, 996px of room for a 498px-wide image gives 2.0, so a 300px height
        // becomes 600.
        float rate = (float) ((DensityUtil.getScreenWidth() - DensityUtil.dpToPx(28.0F)) * 0.1) / (float) (bean.getWidth() * 0.1);
        int imgHeight = (int) (bean.getHeight() * rate);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) binding.imageView.getLayoutParams();
        params.height = imgHeight;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.imageView.setLayoutParams(params);
        GlideManager.getInstance().loadImageWithFullSuffix(bean.getImagePath(), binding.imageView);
        // After the first load above, images under this host go through loadOriginalImage, and all
        // others through loadUserBackground.
        if (bean.getImagePath().startsWith("http://image.talmenex.cn/"))
            GlideManager.getInstance().loadOriginalImage(bean.getImagePath(), binding.imageView);
        else
            GlideManager.getInstance().loadUserBackground(bean.getImagePath(), binding.imageView);
        // No click handler is set when listener is null.
        if (listener != null) {
            int clickPosition = 0;
            // Finds the first article with the same image path; with no match, the preview opens
            // at index 0.
            for (int i = 0; i < articles.size(); i++) {
                if (articles.get(i).getImagePath().equals(bean.getImagePath())) {
                    clickPosition = i;
                    break;
                }
            }
            final int finalClickPosition = clickPosition;
            binding.imageView.setOnClickListener(v -> onImageClick(finalClickPosition, v));
        }
    }

    private void onImageClick(int clickPosition, View v) {
        // articles must be an ArrayList at runtime for this cast to succeed.
        listener.previewImages((ArrayList<ReleasedArticleBean>) articles, GlideManager.getInstance().getFullSuffix(), clickPosition);
    }
}
