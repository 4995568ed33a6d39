/*
 * Data-binding base for a user list layout. It keeps final references to three text views, an
 * avatar image, a divider layout, two frames, a recycler view and a divider view.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;

public abstract class UserListBinding extends ViewDataBinding {

    public final AlphaTextView textEmpty;

    public final AlphaTextView textTitle;

    public final AlphaTextView textAction;

    public final AlphaImageView imageAvatar;

    public final DividersLinearLayout layoutDividers;

    public final FrameLayout frameContent;

    public final RecyclerView recyclerUsers;

    public final FrameLayout frameHeader;

    public final View viewDivider;

    /**
     * The three superclass arguments go to ViewDataBinding, and the views are then bound by
     * parameter position. The first, second and third AlphaTextView become textEmpty, textTitle
     * and textAction, and the first and second FrameLayout become frameContent and frameHeader.
     * Swapping arguments silently swaps these fields.
     */
    public UserListBinding(Object bindingComponent, View root, int localFieldCount, AlphaTextView alphaTextView, AlphaTextView alphaTextView2, AlphaTextView alphaTextView3, AlphaImageView alphaImageView, DividersLinearLayout dividersLinearLayout, FrameLayout frameLayout, RecyclerView recyclerView, FrameLayout frameLayout2, AppCompatTextView appCompatTextView, View view2) {
        super(bindingComponent, root, localFieldCount);
        this.textEmpty = alphaTextView;
        this.textTitle = alphaTextView2;
        this.textAction = alphaTextView3;
        this.imageAvatar = alphaImageView;
        this.layoutDividers = dividersLinearLayout;
        this.frameContent = frameLayout;
        this.recyclerUsers = recyclerView;
        this.frameHeader = frameLayout2;
        this.viewDivider = view2;
    }
}
