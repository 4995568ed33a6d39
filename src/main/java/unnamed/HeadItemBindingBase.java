/*
 * Abstract data binding that holds five views of one layout: a head image, a name text and three
 * constraint-layout rows. The constructor passes the binding arguments on to ViewDataBinding and
 * stores each view once. The fields are final, so a binding keeps the same views for its whole
 * life.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.HeadImageView;

/**
 * Views of activity_chat_detail (chat information): the user row and the clear-history and report rows.
 */
public abstract class HeadItemBindingBase extends ViewDataBinding {
    public final HeadImageView headImage;
    public final ConstraintLayout reportLayout;
    public final ConstraintLayout clearLayout;
    public final ConstraintLayout userLayout;
    public final AppCompatTextView nameText;

    public HeadItemBindingBase(Object bindingComponent, View root, int localFieldCount, HeadImageView headImage, ConstraintLayout reportLayout, ConstraintLayout clearLayout, ConstraintLayout userLayout, AppCompatTextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.headImage = headImage;
        this.reportLayout = reportLayout;
        this.clearLayout = clearLayout;
        this.userLayout = userLayout;
        this.nameText = nameText;
    }
}
