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
     * Of all the views passed in, only view2 is kept, exposed as rootView. It is not the view
     * handed to super.
     */
    public UserCardBinding(Object obj, View view, int i2, AlphaImageView alphaImageView, FollowButton followButton, AppCompatTextView appCompatTextView, AuthHeadImageViewNew authHeadImageViewNew, AppCompatTextView appCompatTextView2, View view2, AppCompatTextView appCompatTextView3, AlphaTextView alphaTextView) {
        super(obj, view, i2);
        this.rootView = view2;
    }

}
