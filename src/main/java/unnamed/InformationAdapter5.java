/*
 * Shows one post as a RecyclerView list: each image as a full-width row, then one content row,
 * then whatever addHeaderItems adds. setData builds items, getItemViewType maps ImageBean to 38
 * and InformationBean to 37, onCreateViewHolder builds the matching holder, and onBindViewHolder
 * dispatches on holder type, leaving all other rows to CommentListAdapter. The newest content
 * holder is kept in informationHolder so that onPageLoaded can update its follow button outside
 * the bind cycle.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbetra.mediaplayer.R;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.ImageBean;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.utils.HeadViewUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class InformationAdapter5 extends CommentListAdapter {
  public InformationViewHolder informationHolder;

  public void setData(InformationBean information, boolean cache, List<ImageBean> images) {
    this.information = information;
    // Replaces the list rather than appending to it, and images must be non-null. With three
    // images, indices 0 to 2 are images, the post sits at index 3, and incrementItemCount runs
    // four times.
    items = new ArrayList<>();
    for (ImageBean image : images) {
      items.add(image);
      incrementItemCount();
    }

    items.add(information);
    positions.put(39, itemOffset);
    incrementItemCount();
    addHeaderItems();
  }

  @Override
  public void onPageLoaded(int position) {
    // Does nothing until a content holder has been created.
    if (informationHolder != null) {
      informationHolder.setFollowState(position);
    }
  }


  @Override
  public int getItemViewType(int position) {
    // InformationBean is tested first; rows of neither type keep the parent's view type.
    if (items.get(position) instanceof InformationBean) {
      return 37;
    } else if (items.get(position) instanceof ImageBean) {
      return 38;
    } else {
      return super.getItemViewType(position);
    }

  }

  @Override
  public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
    if (holder instanceof InformationViewHolder) {
      ((InformationViewHolder) holder).bind((InformationBean) items.get(position), position);
    } else if (holder instanceof ImageViewHolder) {
      ((ImageViewHolder) holder).bind((ImageBean) items.get(position), position);
    } else {
      super.onBindViewHolder(holder, position);
    }
  }

  @NonNull
  @Override
  public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    if (viewType == 37) {
      // Overwritten each time a content holder is created, so only the most recent one receives
      // onPageLoaded updates.
      informationHolder = new InformationViewHolder(parent);
      return informationHolder;
    } else if (viewType == 38) {
      return new ImageViewHolder(parent);
    } else {
      return super.onCreateViewHolder(parent, viewType);
    }
  }


  public class InformationViewHolder extends BaseViewHolder<InformationBean, ItemPostsDynamicContentBinding> {

    public InformationViewHolder(ViewGroup parent) {
      super(parent, 2131493132);
      // The images are rows of their own here, so the content row shows no pager.
      binding.viewPager.setVisibility(View.GONE);
      binding.indicator.setVisibility(View.GONE);
    }

    //打开关注
    private void onFollowClick(View view) {
      InformationAdapter5.this.postsListener.onFollowClick(binding.follow);
    }

    private void onUnfollowClick(View view) {
      InformationAdapter5.this.postsListener.onFollowClick(binding.follow);
    }

    private void onAuthorClick(InformationBean informationBean, View view) {
      InformationAdapter5.this.postsListener.onUserClick(
          informationBean.getAuthor().getHead_img(),
          informationBean.getAuthor().getUsername(),
          informationBean.getAuthor().getUser_id()
      );
    }

    private void onTopicClick(InformationBean informationBean, View view) {
      InformationAdapter5.this.postsListener.onTopicClick(informationBean.getTopics().get(0));
    }

    public final void bindListeners(InformationBean information) {
      if (InformationAdapter5.this.postsListener == null) {
        // With no postsListener the method returns before setting any click listener.
        return;
      }
      // Both the row's follow view and the adapter's followButton report through
      // postsListener.onFollowClick with this row's follow view.
      binding.follow.setOnClickListener(v -> onFollowClick(v));
      InformationAdapter5.this.followButton.setOnClickListener(v -> onUnfollowClick(v));
      // One listener is shared by the avatar, name and badge views, so all three open the same
      // author.
      View.OnClickListener authorListener = v -> onAuthorClick(information, v);
      binding.head.setOnClickListener(authorListener);
      binding.username.setOnClickListener(authorListener);
      binding.authText.setOnClickListener(authorListener);
      // Opens the post's first topic.
      binding.topicLayout.setOnClickListener(v -> onTopicClick(information, v));

    }

    public final void bindAuthor(InformationBean information) {
      // The token check runs first, so getUser is read only when logged in. The author check
      // compares string forms: user id "42" equals String.valueOf(42), which hides the follow view
      // on the user's own post.
      if (!UserManager.getInstance().isTokenEmpty() && UserManager.getInstance().getUser().getUser_id().equals(String.valueOf(information.getUser_id()))) {
        binding.follow.setVisibility(View.GONE);
      } else {
        binding.follow.setFollow(information.isFollow(), false, false);
        binding.follow.setVisibility(View.VISIBLE);
      }
      binding.username.setText(information.getAuthor().getUsername());

      HeadViewUtils.setHead(information.getAuthor(), binding.head, GlideManager.ImageType.THUMB);
      information.getAuthor().setAuthText(binding.authText);
    }

    @Override
    public void bind(InformationBean information, int position) {
      //绑定资料
      bindAuthor(information);
      binding.content.setText(information.getContent());
      binding.content.setText(information.getContent());

      // Topic views are made visible only when at least one topic exists, and only the first
      // topic's name is shown.
      if (information.getTopics() != null && information.getTopics().size() >= 1) {
        binding.tagLayout.setVisibility(View.VISIBLE);
        binding.topicLayout.setVisibility(View.VISIBLE);
        binding.topic.setText(information.getTopics().get(0).getTopic());
      }
      TimeFormatter formatter = new TimeFormatter(information.getCreated_at());
      // The formatted time and the IP place are joined with no separator.
      binding.time.setText(MessageFormat.format("{0}{1}", formatter.format(), information.getIpPlace()));

      bindListeners(information);

    }

    public void setFollowState(int isFollow) {
      // Only 1 shows the followed state; any other value shows unfollowed.
      binding.follow.setFollow(isFollow == 1, false, false);
    }
  }


  public class ImageViewHolder extends BaseViewHolder<ImageBean, ItemPostsLongDynamicImageBinding> {

    /**
     * Holds the pending Glide target so the next bind can cancel it before loading another image
     * into the same view.
     */
    private SimpleTarget<Bitmap> coverTarget;

    public ImageViewHolder(ViewGroup parent) {
      super(parent, 2131493140);
    }

    private void onImageClick(int index, View view) {
      // Opens the post's full image path list with the thumbnail suffix, starting at the given
      // index.
      InformationAdapter5.this.postsListener.onPictureClick((ArrayList) InformationAdapter5.this.information.getImagePath(), GlideManager.getInstance().getThumbSuffix(), index);
    }

    public void bindSize(ImageBean image) {
      // Scales the row to screen width and keeps the image's aspect: a screen of 1080 and an image
      // of 540x300 give ratio 2.0 and height 600.
      int width = DensityUtil.getScreenWidth();
      float ratio = (float) width / image.getWidth();
      RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.touchLayout.getLayoutParams();
      layoutParams.width = width;
      layoutParams.height = (int) (image.getHeight() * ratio);

      binding.touchLayout.setLayoutParams(layoutParams);

    }

    @Override
    public void bind(ImageBean image, int position) {

      bindSize(image);
      // Clearing the old target stops a slower, earlier load from landing on this recycled row.
      if (coverTarget != null) {
        Glide.with(binding.coverImage).clear(coverTarget);
        coverTarget = null;
      }
      // Paths with this prefix get the ORIGINAL suffix appended; any other path is loaded
      // unchanged.
      if (image.getPicturePath().startsWith("http://image.example/")) {
        coverTarget = Glide.with(binding.coverImage).asBitmap().load(image.getPicturePath() + GlideManager.ImageLoadType.ORIGINAL.suffix).into(new SimpleTarget<Bitmap>() {
          @Override
          public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            binding.coverImage.setImageBitmap(resource);
            binding.closeImage.setVisibility(View.GONE);
          }
        });
      } else {

        coverTarget = Glide.with(binding.coverImage).asBitmap().load(image.getPicturePath()).into(new SimpleTarget<Bitmap>() {
          @Override
          public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            binding.coverImage.setImageBitmap(resource);
            binding.closeImage.setVisibility(View.GONE);
          }
        });
      }

      if (InformationAdapter5.this.postsListener != null) {
        // The adapter position is captured at bind time and used as the index into the post's
        // image path list; setData puts the images first in items.
        binding.coverImage.setOnClickListener(v -> onImageClick(position, v));
      }
    }

  }


}
