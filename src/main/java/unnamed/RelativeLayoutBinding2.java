/*
 * Abstract data-binding base whose constructor receives an image view, a text view, an
 * AlphaTextView and a RelativeLayout but keeps only the RelativeLayout, exposed as root.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaTextView;

public abstract class RelativeLayoutBinding2 extends ViewDataBinding {
    public RelativeLayoutBinding2(Object _bindingComponent, View root, int localFieldCount, AppCompatImageView imgAdd, AppCompatTextView textAblum, AlphaTextView tvOpenVip, RelativeLayout root1) {
        super(_bindingComponent, root, localFieldCount);
        // root1 goes into the root field; the View root parameter goes only to ViewDataBinding.
        this.root = root1;
    }
    public final  RelativeLayout root;
}
