/*
 * Adapter that shows one information post as the first list row, followed by whatever the comment
 * adapter supplies. setInformation stores the post and row height, starts items with the post and
 * adds header rows. getItemViewType tags the post as view type 37, which onCreateViewHolder turns
 * into an InformationViewHolder that it keeps in viewHolder. That holder reads the adapter's
 * information and itemHeight while it is being built, so setInformation must run before the list
 * creates rows. onPageLoaded later pushes a follow state into the kept holder.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbetra.mediaplayer.R;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.utils.HeadViewUtils;
import com.pritario.talmenex.weight.RatingBar1;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class InformationAdapter4 extends CommentListAdapter {
    /**
     * Pixel height given to the image pager; setupImages reads it when a post holder is
     * constructed.
     */
    public int itemHeight;
    /**
     * Only the most recently created post holder is kept; it stays null until the post row is
     * first created, and until then onPageLoaded does nothing.
     */
    public InformationViewHolder viewHolder;

    @Override
    public void onPageLoaded(int index) {
        if (viewHolder != null) viewHolder.setFollowState(index);
    }

    public void setInformation(InformationBean information, boolean video, int itemHeight) {
        this.information = information;
        this.itemHeight = itemHeight;
        // Replaces any earlier list, so the post is the first entry, added before the header rows.
        this.items = new ArrayList<>();
        items.add(information);
        positions.put(39, itemOffset);
        incrementItemCount();
        addHeaderItems();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // 37 must match the check in onCreateViewHolder; every other item type is left to the
        // parent adapter.
        if (item instanceof InformationBean) return 37;
        else return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof InformationViewHolder) {
            InformationViewHolder h = (InformationViewHolder) holder;
            // Binds from the list entry at this position, while the holder's constructor used the
            // adapter's own information field.
            h.bind((InformationBean) items.get(position), position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 37) {
            viewHolder = new InformationViewHolder(parent);
            return viewHolder;
        } else return super.onCreateViewHolder(parent, viewType);
    }

    public class InformationViewHolder extends BaseViewHolder<InformationBean, ItemPostsDynamicContentBinding> {

        public InformationViewHolder(ViewGroup parent) {
            // Whether the car review panel exists is decided once per holder, at construction,
            // from the adapter's post having news type 3.
            super(parent, 2131493132);
            setupImages();
            if (information.getNews_type() != 3) return;
            setupCarReview();
        }

        /**
         * Inflates the car stub and fills it from the post's car info, car and scores. Each score
         * is shown to one decimal place through formatDecimal, and the rating bar gets the raw
         * average. A ViewStub can be inflated only once, which holds because this runs only from
         * the constructor.
         */
        public final void setupCarReview() {
            View vb = binding.carStub.getViewStub();
            Objects.requireNonNull(vb);
            ViewStub viewStub = (ViewStub) vb;
            View view = viewStub.inflate();

            // Shadow sizes of 3 dp and 5 dp are converted to pixels and used with a fixed colour.
            CommonUtils.setViewShadow(view.findViewById(R.id.car_layout), DensityUtil.dpToPx(3), Color.parseColor("#32543E3E"), DensityUtil.dpToPx(5), 0, 0);
            // Label joins a fixed prefix with the trimmed brand and good names, separated by
            // spaces.
            String text = MessageFormat.format("评 {0} {1}",
                    information.getCarInfo().getBrandName().trim(),
                    information.getCarInfo().getGoodName().trim());
            ((TextView) view.findViewById(R.id.good)).setText(text);
            ((TextView) view.findViewById(R.id.car)).setText(information.getCar().getGoodsCarName());
            ((TextView) view.findViewById(R.id.score)).setText(CommonUtils.formatDecimal(information.getAverageScore(), 1));
            ((RatingBar1) view.findViewById(R.id.ratingBar)).setStar(information.getAverageScore());
            ((TextView) view.findViewById(R.id.show)).setText(CommonUtils.formatDecimal(information.getShow(), 1));
            ((TextView) view.findViewById(R.id.power)).setText(CommonUtils.formatDecimal(information.getPower(), 1));
            ((TextView) view.findViewById(R.id.operate)).setText(CommonUtils.formatDecimal(information.getOperate(), 1));
            ((TextView) view.findViewById(R.id.comfort)).setText(CommonUtils.formatDecimal(information.getComfort(), 1));
            ((TextView) view.findViewById(R.id.config)).setText(CommonUtils.formatDecimal(information.getConfig(), 1));
        }

        @Override
        public void bind(InformationBean data, int position) {
            bindAuthor(data);
            binding.content.setText(data.getContent());
            // Only the first topic is shown; a null or empty topic list leaves these views
            // untouched.
            if (data.getTopics() != null && data.getTopics().size() >= 1) {
                binding.tagLayout.setVisibility(View.VISIBLE);
                binding.topicLayout.setVisibility(View.VISIBLE);
                binding.topic.setText(data.getTopics().get(0).getTopic());
            }
            if (!TextUtils.isEmpty(data.getAddress())) {
                binding.tagLayout.setVisibility(View.VISIBLE);
                binding.addressLayout.setVisibility(View.VISIBLE);
                binding.address.setText(data.getAddress());
            }
            // The creation time is formatted by TimeFormatter and the IP place is appended
            // directly, with no separator between them.
            binding.time.setText(MessageFormat.format("{0}{1}", (new TimeFormatter(data.getCreated_at())).format(), data.getIpPlace()));
            bindClickListeners(data);
        }

        public void setFollowState(int following) {
            binding.follow.setFollow(following == 1, false, false);
        }

        public final void bindAuthor(InformationBean data) {
            // The follow button shows when nobody is logged in or when the logged-in user id
            // differs from the post's user id, compared as strings. For example, user id "42" and
            // post user 42 match, so the button is hidden on one's own post.
            if (UserManager.getInstance().isTokenEmpty() || !UserManager.getInstance().getUser().getUser_id().equals(String.valueOf(data.getUser_id()))) {
                binding.follow.setFollow(data.isFollow(), false, false);
                binding.follow.setVisibility(View.VISIBLE);
            } else binding.follow.setVisibility(View.GONE);
            binding.username.setText(data.getAuthor().getUsername());
            HeadViewUtils.setHead(data.getAuthor(), binding.head, GlideManager.ImageType.THUMB);
            data.getAuthor().setAuthText(binding.authText);
        }

        public final void bindClickListeners(final InformationBean info) {
            // With no postsListener nothing is wired, so every click handler below can rely on it
            // being non-null.
            InformationListener listener = postsListener;
            if (listener == null) return;
            // Both follow click paths report binding.follow to onFollowClick.
            binding.follow.setOnClickListener(this::onFirstClick);
            followButton.setOnClickListener(this::onSecondClick);
            // One shared listener serves the head, name, auth text and the author, car description
            // and content areas. Each of them reports the author's head image, username and user
            // id.
            View.OnClickListener topicListener = view -> this.onAuthorClick(info, view);
            binding.head.setOnClickListener(topicListener);
            binding.username.setOnClickListener(topicListener);
            binding.authText.setOnClickListener(topicListener);
            container.findViewById(R.id.author).setOnClickListener(topicListener);
            container.findViewById(R.id.car_desc).setOnClickListener(topicListener);
            container.findViewById(R.id.contentAndCar).setOnClickListener(topicListener);
            container.setOnClickListener(v -> {

            });
            // onTopicClick reads the first topic; the topic layout is made visible only when at
            // least one topic exists.
            binding.topicLayout.setOnClickListener(v -> onTopicClick(info, v));
        }

        private void onSecondClick(View view) {
            postsListener.onFollowClick(binding.follow);
        }

        private void onFirstClick(View view) {
            postsListener.onFollowClick(binding.follow);
        }

        private void onAuthorClick(InformationBean info, View view) {
            postsListener.onUserClick(info.getAuthor().getHead_img(), info.getAuthor().getUsername(), info.getAuthor().getUser_id());
        }

        private void onTopicClick(InformationBean info, View view) {
            postsListener.onTopicClick(info.getTopics().get(0));
        }

        /**
         * Sends the thumbnail list, GlideManager's current thumbnail suffix and the tapped index,
         * and does nothing when no listener is set. The list is cast to ArrayList, so it must be
         * one.
         */
        private void onImageClick(final List thumbnails, final ImageView imageView, int position) {
            if (postsListener == null) return;
            String suffix = GlideManager.getInstance().getThumbSuffix();
            postsListener.onPictureClick((ArrayList) thumbnails, suffix, position);
        }

        /**
         * Sizes the pager to itemHeight and gives it an ImagePagerAdapter over the post's image
         * paths; the layout params cast requires the pager's parent to be a FrameLayout. The
         * indicator appears only for more than one image: one image hides it, two show it and link
         * it to the pager.
         */
        public final void setupImages() {
            ViewGroup.LayoutParams layoutParams = binding.viewPager.getLayoutParams();
            ((FrameLayout.LayoutParams) layoutParams).height = itemHeight;
            binding.viewPager.setLayoutParams(layoutParams);
            ImagePagerAdapter adapter = new ImagePagerAdapter(information.getImagePath(), itemHeight, this::onImageClick);
            binding.viewPager.setAdapter(adapter);
            if (adapter.getImageCount() > 1) {
                binding.indicator.setVisibility(View.VISIBLE);
                adapter.bindIndicator(binding.indicator, binding.viewPager);
            } else binding.indicator.setVisibility(View.GONE);
        }
    }
}
