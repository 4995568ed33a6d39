package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;

/**
 * Generated views are passed positionally. Several parameters share a type (three AlphaTextViews,
 * two FrameLayouts), so swapping them still compiles but binds the wrong view to a field.
 */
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

    public UserListBinding(Object bindingComponent, View root, int localFieldCount, AlphaTextView textEmpty, AlphaTextView textTitle, AlphaTextView textAction, AlphaImageView imageAvatar, DividersLinearLayout layoutDividers, FrameLayout frameContent, RecyclerView recyclerUsers, FrameLayout frameHeader, AppCompatTextView appCompatTextView, View viewDivider) {
        super(bindingComponent, root, localFieldCount);
        this.textEmpty = textEmpty;
        this.textTitle = textTitle;
        this.textAction = textAction;
        this.imageAvatar = imageAvatar;
        this.layoutDividers = layoutDividers;
        this.frameContent = frameContent;
        this.recyclerUsers = recyclerUsers;
        this.frameHeader = frameHeader;
        this.viewDivider = viewDivider;
    }
}
