package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.weight.AuthHeadImageViewNew;
import com.pritario.talmenex.weight.FollowButton;

public abstract class UserCardBinding extends ViewDataBinding {
    public final View rootView;

    /**
     * Of all the views passed in, only rootView is kept, exposed as rootView. It is not the view
     * handed to super.
     */
    public UserCardBinding(Object bindingComponent, View root, int localFieldCount, AlphaImageView alphaImageView, FollowButton followButton, AppCompatTextView appCompatTextView, AuthHeadImageViewNew authHeadImageViewNew, AppCompatTextView appCompatTextView2, View rootView, AppCompatTextView appCompatTextView3, AlphaTextView alphaTextView) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
    }

}
