/*
 * Holds typed references to the views of an action bar layout: a confirm button and three layout
 * and icon pairs, all final and set once by the constructor. The class is abstract, so it is
 * created only through a subclass, which passes the binding component, root view and local field
 * count straight to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaTextView;

public abstract class ActionBarBinding extends ViewDataBinding {

    @NonNull
    public final AlphaTextView confirmButton;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final LinearLayout thirdLayout;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatImageView thirdIcon;

    public ActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AlphaTextView confirmButton, LinearLayout firstLayout, LinearLayout secondLayout
      , LinearLayout thirdLayout, AppCompatImageView firstIcon, AppCompatImageView secondIcon
      , AppCompatImageView thirdIcon, AppCompatTextView firstText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
    }
}
