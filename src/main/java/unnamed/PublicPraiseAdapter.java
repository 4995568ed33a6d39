/*
 * Binds each InformationBean to an item_public_praise card through PraiseViewHolder and reports
 * taps to one optional listener. onCreateViewHolder ignores viewType, so every row gets the same
 * holder and layout.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.pritario.talmenex.R;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.InformationBean;

import java.text.MessageFormat;

/**
 * Owner reviews (口碑 posts) of a series, as cards of the two-column feed: pictures, text, author,
 * time and counts.
 */
public class PublicPraiseAdapter extends BaseRecyclerAdapter2<InformationBean, PublicPraiseAdapter.PraiseViewHolder> {

    public interface OnPraiseClickListener {
        void onPraiseClick(InformationBean bean, int position, View view);
    }

    /**
     * May stay null; the click handler checks it first, so without a listener taps do nothing.
     */
    public OnPraiseClickListener listener;

    public void setListener(OnPraiseClickListener listener) {
        this.listener = listener;
    }

    @Override
    public PraiseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PraiseViewHolder(parent);
    }

    public class PraiseViewHolder extends BaseViewHolder<InformationBean, ViewDataBindingBase> {
        public PraiseViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_public_praise);
        }

        @Override
        public void bind(InformationBean bean, int position) {
            binding.setBean(bean);
            binding.imageLayout.setImageUrls(bean.getImagePath(), true);
            binding.text.setText(bean.getContent());
            binding.nameText.setText(bean.getAuthor().getUsername());
            GlideManager.getInstance().loadImage(bean.getAuthor().getHead_img(), binding.headImage);
            binding.time.setText(bean.getTime());
            binding.likeCount.setText(bean.getLike_count());
            // Turns comments_count into a String; for a numeric count, MessageFormat applies the
            // locale's number format, so 12345 shows as 12,345 in an English locale.
            binding.commentCount.setText(MessageFormat.format("{0}", bean.getComments_count()));
            // A new listener is set on every bind and captures this bean and position, so a
            // recycled card reports the item it shows now.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onPraiseClick(bean, position, v);
                }
            });
        }
    }
}
