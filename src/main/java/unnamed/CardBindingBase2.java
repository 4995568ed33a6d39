/*
 * Declares the views of a certified car owner row for data binding, holding each in a final field
 * that the constructor sets once. The class binds no data itself. A concrete subclass passes in
 * the views and callers fill them.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.weight.FollowButton;

/**
 * Views of a certified car owner row: avatar with its badge, name, intro, car and follow button.
 */
public abstract class CardBindingBase2 extends ViewDataBinding {

    /**
     * This is the badge shown with the avatar for a certified owner.
     */
    public final AppCompatImageView authIcon;
    public final View divider;
    public final AppCompatTextView carText;
    public final FollowButton followButton;
    public final AppCompatImageView headImage;
    public final AppCompatTextView introText;
    public final FrameLayout headLayout;
    public final RelativeLayout contentLayout;
    public final AlphaTextView nameText;

    public CardBindingBase2(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView authIcon
            , View divider
            , AppCompatTextView carText
            , FollowButton followButton
            , AppCompatImageView headImage
            , AppCompatTextView introText
            , FrameLayout headLayout
            , RelativeLayout contentLayout
            , AlphaTextView nameText) {
        // The superclass receives the binding component, root view and local field count before
        // the nine view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.authIcon = authIcon;
        this.divider = divider;
        this.carText = carText;
        this.followButton = followButton;
        this.headImage = headImage;
        this.introText = introText;
        this.headLayout = headLayout;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
    }
}
