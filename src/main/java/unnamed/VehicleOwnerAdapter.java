/*
 * Binds certified-owner rows from UserBean and forwards taps: the row to the item listener, the
 * follow button to followClickListener with the owner's id. Each tap is ignored when its listener
 * is unset. The follow tap flips the bean's state and shows loading before the listener runs.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.pritario.talmenex.R;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.weight.FollowButton;

/**
 * Certified owners of a series: avatar, name, introduction, certified car and a follow button.
 */
public class VehicleOwnerAdapter extends BaseRecyclerAdapter2<UserBean, VehicleOwnerAdapter.OwnerViewHolder> {

    public interface OnFollowClickListener {
        void onFollowClick(String userId, UserBean user, FollowButton button);
    }

    public OnFollowClickListener followClickListener;

    public void setOnFollowClickListener(OnFollowClickListener listener) {
        this.followClickListener = listener;
    }

    @Override
    public OwnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OwnerViewHolder(parent);
    }

    public class OwnerViewHolder extends BaseViewHolder<UserBean, CardBindingBase2> {
        public OwnerViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_auth_car_user);
        }

        /**
         * Both taps report the position captured at this bind.
         */
        @Override
        public void bind(UserBean user, int position) {
            GlideManager.getInstance().loadImage(user.getHead_img(), binding.headImage);
            binding.nameText.setText(user.getUsername());
            binding.introText.setText(user.getIntroduction());
            binding.carText.setText(user.getDefaultAuthGoodsCarName());
            // The badge is shown on every row without checking the bean.
            binding.authIcon.setVisibility(View.VISIBLE);
            binding.followButton.setFollow(user.isFollow(), user.isFans());
            itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(user, position);
                }
            });
            // The state flips at once; the screen flips it back when the request fails.
            binding.followButton.setOnClickListener(v -> {
                // Returning before setFollow leaves the row's state untouched when no screen
                // listens, since no listener would be there to flip it back.
                if (followClickListener == null) {
                    return;
                }
                user.setFollow();
                binding.followButton.showLoading();
                // Passing the button lets the listener update it when the request ends.
                followClickListener.onFollowClick(user.getUser_id(), user, binding.followButton);
            });
        }
    }
}
