package unnamed;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.FocusMediaBean;

/**
 * One photo of a focus post's grid. Expanded mode (three columns) shows square thumbnails, the
 * default two columns keep the photo's own ratio.
 */
public class FocusMediaViewHolder extends BaseViewHolder<FocusMediaBean, AlphaImageViewBindingBase> {
    public final FocusMediaListener listener;

    public interface FocusMediaListener {
        void onMediaClick(int position);
    }

    public FocusMediaViewHolder(ViewGroup parent, FocusMediaListener listener) {
        super(parent, 2131493135);
        this.listener = listener;
    }

    public void bindMedia(Object item, int position, boolean expanded) {
        FocusMediaBean media = (FocusMediaBean) item;
        int columns = expanded ? 3 : 2;
        int width = DensityUtil.getScreenWidth() / columns;
        ViewGroup.LayoutParams lp = binding.image.getLayoutParams();
        lp.height = expanded || media.getWidth() == 0 ? width : width * media.getHeight() / media.getWidth();
        binding.image.setLayoutParams(lp);
        String url = TextUtils.isEmpty(media.getThumb_url()) ? media.getFile_url() + "!thumb" : media.getThumb_url();
        GlideManager.getInstance().loadImageWithPlaceholder(url, binding.image);
        // Media rows come first in the list, so the row position is the index in the media list.
        itemView.setOnClickListener(v -> listener.onMediaClick(position));
    }

    @Override
    public void bind(FocusMediaBean item, int position) {
        bindMedia(item, position, false);
    }
}
