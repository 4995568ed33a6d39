package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.InformationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Card feed of posts (two-column grid): author, text, cover with the image count or the upload
 * progress of a post still publishing, time and the comment and like state. A tap goes to the
 * listener with the post, its position and the card.
 */
public class InformationAdapter3 extends BaseRecyclerAdapter2<InformationBean, BaseViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(InformationBean item, int position, View view);
    }

    /**
     * The feed type and whether it lists the logged-in user's own posts; own posts show their
     * upload state.
     */
    public int type;
    public boolean self;
    public boolean ended;
    public OnItemClickListener listener;

    public InformationAdapter3() {
    }

    public InformationAdapter3(int type, boolean self) {
        this.type = type;
        this.self = self;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public List<InformationBean> getList() {
        return items;
    }

    public void replaceAll(List<InformationBean> list) {
        items = new ArrayList<>(list);
        ended = false;
    }

    public void addAll(List<InformationBean> list) {
        items.addAll(list);
    }

    @Override
    public void setData(List<InformationBean> list) {
        replaceAll(list);
    }

    public void addData(List<InformationBean> list) {
        addAll(list);
    }

    public void loadEnd() {
        ended = true;
    }

    public void loadMoreEnd() {
        loadEnd();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(parent);
    }

    public class CardHolder extends BaseViewHolder<InformationBean, DataBindingBase> {

        public CardHolder(ViewGroup parent) {
            super(parent, 2131493107);
        }

        @Override
        public void bind(InformationBean bean, int position) {
            GlideManager.getInstance().loadTypedImage(bean.getAuthor().getHead_img(), GlideManager.ImageType.THUMB, binding.title);
            binding.originatorScoreText.setText(bean.getAuthor().getUsername());
            // Articles show their title, every other post its text.
            binding.content.setText(bean.getNews_type() == 1 && !TextUtils.isEmpty(bean.getTitle()) ? bean.getTitle() : bean.getContent());
            if (bean.getCover_image() != null) {
                GlideManager.getInstance().loadImageDefault(bean.getCover_image().getPath(), binding.playImageView);
            }
            int images = bean.getImagePath() == null ? 0 : bean.getImagePath().size();
            binding.imagesImageView.setVisibility(images > 1 ? View.VISIBLE : View.GONE);
            binding.imagesImageView.setText(String.valueOf(images));
            // A post of one's own still uploading shows its progress; a failed upload says so.
            boolean uploading = self && bean.isLocal() && bean.getStatus() != 2;
            binding.titleTag.setVisibility(uploading ? View.VISIBLE : View.GONE);
            binding.titleProgressText.setText(bean.getStatus() == InformationBean.STATUS_UPLOAD_FAILED ? "发布失败" : bean.getProgress() + "%");
            binding.comment.setVisibility(bean.getNews_type() == 3 ? View.VISIBLE : View.GONE);
            if (bean.getNews_type() == 3) binding.comment.setStar(bean.getAverageScore());
            binding.shichaLayout.setText(new TimeFormatter(bean.getCreated_at()).format());
            binding.commentBtn.setText(bean.getComment_num() > 0 ? String.valueOf(bean.getComment_num()) : "评论");
            binding.collectiomImageView.setSelected(bean.isLike());
            itemView.setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(bean, position, v);
            });
        }
    }
}
