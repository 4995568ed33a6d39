/*
 * Declares the views of the photo card layout for data binding, holding each in a final field that
 * the constructor sets once. Nothing here fills the views; a concrete subclass supplies them and
 * callers set their content.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;

/**
 * Views of item_real_take_photo: a photo card in a two-column grid with the cover, the car name
 * and the author head image and name.
 */
public abstract class CardItemBindingBase extends ViewDataBinding {
    public final AppCompatImageView coverImage;
    public final TextView carNameText;
    public final CardView contentLayout;
    public final AlphaImageView avatarImage;
    /**
     * This is a FrameLayout field named root. It is held separately from the root view passed to
     * the superclass constructor.
     */
    public final FrameLayout root;
    /**
     * Holds a tag label on the card, alongside the cover, car name and author views.
     */
    public final TextView tagText;
    public final TextView usernameText;

    public CardItemBindingBase(Object bindingComponent, View view, int localFieldCount, AppCompatImageView coverImage, TextView carNameText, CardView contentLayout, AlphaImageView avatarImage, FrameLayout root, TextView tagText, TextView usernameText) {
        super(bindingComponent, view, localFieldCount);
        this.coverImage = coverImage;
        this.carNameText = carNameText;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.root = root;
        this.tagText = tagText;
        this.usernameText = usernameText;
    }
}
