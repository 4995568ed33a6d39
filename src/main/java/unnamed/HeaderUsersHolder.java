package unnamed;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.model.UserBean;

import java.text.MessageFormat;

/**
 * The like row of a focus post's list: while the likers load, the count and the first
 * MAX_HEADS heads once they are there, or why there are none. A tap on a shown list opens the
 * whole list.
 */
public class HeaderUsersHolder extends BaseViewHolder<HeaderUsersBean, ItemPostsLikeBinding> {
    public static final int MAX_HEADS = 6;

    public final InformationBean information;
    public final OnCommentItemClickListener listener;

    public HeaderUsersHolder(ViewGroup parent, InformationBean information, OnCommentItemClickListener listener) {
        super(parent, 2131493138);
        this.information = information;
        this.listener = listener;
    }

    /**
     * States as in HeaderUsersBean: 100 shown, 102 failed, 103 none; any other is still loading.
     */
    @Override
    public void bind(HeaderUsersBean item, int position) {
        binding.likeUsers.removeAllViews();
        itemView.setOnClickListener(null);
        switch (item.getState()) {
            case 100:
                binding.likeText.setText(MessageFormat.format("{0}人赞过", information.getLikeCount()));
                int size = DensityUtil.dp2px(28f);
                for (int i = 0; i < item.getUsers().size() && i < MAX_HEADS; i++) {
                    UserBean user = item.getUsers().get(i);
                    AppCompatImageView head = new AppCompatImageView(itemView.getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                    params.setMarginEnd(DensityUtil.dp2px(4f));
                    binding.likeUsers.addView(head, params);
                    GlideManager.getInstance().loadTypedImage(user.getHead_img(), GlideManager.ImageType.THUMB, head);
                }
                itemView.setOnClickListener(v -> listener.onLikeListClick());
                break;
            case 102:
                binding.likeText.setText("点赞列表加载失败");
                break;
            case 103:
                binding.likeText.setText("还没有人点赞");
                break;
            default:
                binding.likeText.setText("加载中...");
                break;
        }
    }
}
