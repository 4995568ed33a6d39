/*
 * RecyclerView adapter for a list of information beans whose view type is each bean's news_type:
 * type 100 is a footer row that shows endMarker, every other type is a video row. Video rows bind
 * a player into their container, reusing the shared player from MqVideoManager when the row is the
 * one playing. A play click stores that row's container, like and comment views into adapter
 * fields and reports the container's window rectangle to the listener. attachPlayerToItem later
 * moves the shared player back into the stored container, copies like and comment state into the
 * list and those views, then clears most of the fields.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbetra.mediaplayer.MyMqIjkPlayerView;
import com.dorbetra.mediaplayer.manage.MqVideoManager;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;
import com.pritario.talmenex.R;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.utils.ViewAttr;

import java.util.List;

public class InformationAdapter extends BaseRecyclerAdapter2<InformationBean, BaseViewHolder> {
    /**
     * Footer text; addEndItem replaces it and HeaderViewHolder reads it each time it binds.
     */
    public String endMarker = "END";

    /**
     * These view fields are filled by a play click and read by attachPlayerToItem, so that method
     * needs a play click to have happened first.
     */
    public AlphaFrameLayout playerContainer;//播放器容器
    public TextView likeCountView;//喜欢数
    public AlphaTextView commentCountView;//评论数
    public ImageView likeIcon;//喜欢图标
    public OnVideoItemClickListener videoItemClickListener;
    /**
     * -1 means no row is playing; a play click or the player's start callback sets it to a row
     * position.
     */
    public int playingPosition = -1;
    /**
     * Example: a 1080-pixel-wide screen gives 1080 / 1920 * 1080 = 607.5, truncated to 607.
     */
    public int coverHeight;//视频区域高度

    public InformationAdapter() {
        coverHeight = (int) (DensityUtil.getScreenWidth() / 1920f * 1080f);//按1920*1080的比例计算视频区域高度
    }

    /**
     * 使用当前提示文字添加尾部项
     */
    public void refresh() {
        addEndItem(endMarker);
    }

    /**
     * 添加尾部加载提示
     *
     * @param endMarker 尾部显示的文字
     */
    public void addEndItem(String endMarker) {
        // The count is read before the footer bean is added, so the inserted row is at the
        // new footer's position.
        int lastCount = getItemCount();
        if (!this.endMarker.equals(endMarker)) {
            this.endMarker = endMarker;
        }
        InformationBean informationBean = new InformationBean();
        // news_type 100 marks the footer row; getItemViewType returns it and onCreateViewHolder
        // maps it to HeaderViewHolder.
        informationBean.setNews_type(100);
        addItem(informationBean);
        notifyItemInserted(lastCount);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getNews_type();
    }

    /**
     * 设置item点击监听
     *
     * @param listener 点击监听
     */
    public void setOnVideoItemClickListener(OnVideoItemClickListener listener) {
        this.videoItemClickListener = listener;
    }

    public class VideoViewHolder extends BaseViewHolder<InformationBean, ItemVideoBinding3> {
        public MyMqIjkPlayerView player;

        public VideoViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_video);
        }

        @Override
        public void bind(InformationBean bean, int position) {
            bindItem(bean, position, true);
        }

        public void bindItem(InformationBean bean, int position, boolean full) {
            binding.playLayout.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (videoItemClickListener != null) {
                        // Switching to a different row releases the manager's current player
                        // before this row's player starts.
                        if (playingPosition != position) MqVideoManager.getInstance().releasePlayer();
                        // A paused player resumes with start, a stopped one begins with play, and
                        // one already playing is left running.
                        if (!player.isPlaying()) {
                            if (player.isPause()) {
                                player.start();
                            } else
                                player.play();
                        }
                        player.dismissControlView();
                        playerContainer = binding.videoContainer;
                        commentCountView = binding.commentCount;

                        likeIcon = binding.likeImage;
                        likeCountView = binding.likeCount;

                        playingPosition = position;
                        // The container's window position and measured size give the listener the
                        // on-screen rectangle of the video area.
                        ViewAttr attr = new ViewAttr();
                        int[] location = new int[2];
                        binding.videoContainer.getLocationInWindow(location);
                        attr.setX(location[0]);
                        attr.setY(location[1]);
                        attr.setWidth(binding.videoContainer.getMeasuredWidth());
                        attr.setHeight(binding.videoContainer.getMeasuredHeight());
                        videoItemClickListener.onPlayClick(bean, binding.videoContainer, attr, position);
                        // The start callback is cleared here; the next bindPlayer call sets it
                        // again.
                        player.setOnVideoStartListener(null);
                    }
                }
            });
            bindClickListeners(bean, position);
            binding.likeImage.setSelected(bean.isLike());
            // The cast assumes the container's layout params are LinearLayout params.
            ViewGroup.LayoutParams layoutParams = binding.videoContainer.getLayoutParams();
            ((LinearLayout.LayoutParams) layoutParams).height = coverHeight;
            binding.videoContainer.setLayoutParams(layoutParams);
            bindPlayer(bean, position, full);
            binding.setBean(bean);
            if (TextUtils.isEmpty(bean.getContent()))
                binding.contentText.setVisibility(View.GONE);
            else {
                binding.contentText.setVisibility(View.VISIBLE);
                binding.contentText.setText(bean.getContent());
            }
            binding.userName.setText(bean.getAuthor().getUsername());
            // Example: 12 comments shows "12", while 0 shows the placeholder word "评论".
            binding.commentCount.setText(bean.getComment_num() > 0 ? bean.getComment_num() + "" : "评论");
            binding.likeCount.setText(bean.getLike_count());
            // The avatar is loaded only on a full bind, which onBindViewHolder requests when no
            // payloads are given.
            if (full)
                binding.avatar.setImage(bean.getAuthor(), GlideManager.ImageType.THUMB);//用户头像
        }

        public final void bindPlayer(InformationBean bean, final int position, boolean full) {
            String path;
            // Covers under this host prefix get the GlideManager medium suffix; any other path
            // gets an OSS resize to 480 by 480.
            if (bean.getCover_image().getPicturePath().startsWith("http://image.app.example/"))
                path = bean.getCover_image().getPicturePath() + GlideManager.ImageLoadType.MEDIUM.suffix;
            else
                path = bean.getCover_image().getPicturePath() + "?x-oss-process=image/resize,w_480,h_480";
            // Only the row recorded as playing takes the live player, so playback carries over
            // when that row is bound again.
            if (MqVideoManager.getInstance().getCurrentPlayerView() != null && playingPosition == position) {//当前有播放器且正是此位置在播放
                player = MqVideoManager.getInstance().getCurrentPlayerView();//直接取出正在播放的视频
            } else if (binding.videoContainer.getChildCount() == 0) {//容器中还没有播放器，新建一个
                player = new MyMqIjkPlayerView.Builder(binding.videoContainer.getContext())
                        .setVideoWidth(bean.getVideo_width()).setVideoHeight(bean.getVideo_height())
                        .setLoopPlay(true)
                        .setPlayerType(MyMqIjkPlayerView.PlayerType.LIST)
                        .setCoverPath(path)
                        .setPlaySource(bean.getVideoPath())
                        .build();
                player.setId(4113);
                binding.videoContainer.addView(player, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));//将播放器加入容器
            } else//复用容器中已有的播放器
                player = (MyMqIjkPlayerView) binding.videoContainer.getChildAt(0);
            // Cover and source are set on every bind because a recycled holder may now show a
            // different bean.
            player.setCoverImg(path);//视频封面
            player.setPlayPath(bean.getVideoPath());
            player.setOnVideoStartListener(() -> updatePlayingPosition(position));//如果视频开始播放还要记录下正在播放的列表项位置
        }

        public final void bindClickListeners(InformationBean bean, int position) {
            // One listener is shared by avatar and name so both report the same author click.
            final SingleClickListener listener = new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (videoItemClickListener != null)
                        videoItemClickListener.onAuthorClick(bean.getAuthor(), position);
                }
            };

            binding.avatar.setOnClickListener(listener);//用户头像监听
            binding.userName.setOnClickListener(listener);//用户名监听

            binding.likeLayout.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (videoItemClickListener != null)
                        videoItemClickListener.onLikeClick(bean, binding.likeImage, binding.likeCount, position);
                }
            });
            binding.commentLayout.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (videoItemClickListener != null)
                        videoItemClickListener.onCommentClick(bean, position);
                }
            });
        }


        private void updatePlayingPosition(int position) {
            playingPosition = position;
        }
    }

    public void attachPlayerToItem(InformationBean informationBean, int position) {
        FrameLayout cachePlayerView = MqVideoManager.getInstance().getCurrentPlayerView();
        if (null == cachePlayerView) return;
        ViewParent parent = cachePlayerView.getParent();
        // The shared player has to leave its current parent first, since Android rejects adding a
        // view that already has a parent.
        if (null != parent) {
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.removeView(cachePlayerView);
        }
        playerContainer.removeAllViews();
        playerContainer.addView(cachePlayerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The list item takes the like flag (1 or 0), comment count and like count from the given
        // bean, so later binds show the updated values.
        items.get(position).setIs_like(informationBean.isLike() ? 1 : 0);
        items.get(position).setComment_num(informationBean.getComments_count());
        items.get(position).setLikes_count(informationBean.getLikeCount());
        likeIcon.setSelected(informationBean.isLike());//设置是否喜欢过
        commentCountView.setText(items.get(position).getComment_num() > 0 ? items.get(position).getComment_num() + "" : "评论");
        likeCountView.setText(informationBean.getLike_count());
        // The views are released here, so the next attach needs a new play click to set them
        // again.
        playerContainer = null;
        commentCountView = null;
        likeCountView = null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // The video holder is bound again after the base bind; an empty payload list means a full
        // bind that includes the avatar.
        super.onBindViewHolder(holder, position);
        if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).bindItem(items.get(position), position, payloads.isEmpty());
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 100 builds a footer holder; any other value builds a video holder.
        if (viewType == 100)
            return new HeaderViewHolder(parent);
        else
            return new VideoViewHolder(parent);
    }

    public class HeaderViewHolder extends BaseViewHolder<InformationBean, FooterBinding> {
        public HeaderViewHolder(ViewGroup parent) {
            super(parent, 2131493149);
        }

        @Override
        public void bind(InformationBean bean, int position) {
            binding.footerText.setText(endMarker);
        }
    }

    /**
     * onLikeClick receives the row's like icon and like count views along with the bean and
     * position, so the listener can work on those views directly.
     */
    public interface OnVideoItemClickListener {
        void onAuthorClick(UserBean author, int position);

        void onLikeClick(InformationBean informationBean, ImageView likeIcon, TextView likeCount, int position);

        void onCommentClick(InformationBean informationBean, int position);

        void onPlayClick(InformationBean informationBean, ViewGroup playerContainer, ViewAttr attr, int position);
    }
}
