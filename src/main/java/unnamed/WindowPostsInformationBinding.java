/*
 * Binds a five-view layout: the constructor has mapBindings collect the root FrameLayout and four
 * views found by id into a five-slot array, and each slot is cast to the field of its type.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.R;

/**
 * Binding for window_posts_information, the popup that opens a shared post: its cover, title,
 * close button and the open button. PopupViewModel inflates it without binding and finds the same
 * views by id.
 */
public class WindowPostsInformationBinding extends PlainLayoutBinding {

    /**
     * Slots 1 to 4 are the indexes the private constructor reads for image, title, close and
     * start, so the raw id put at slot 1 must be the image view's id and the one at slot 3 the
     * close view's.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296555, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(2131296502, 3);
        sViewsWithIds.put(R.id.start, 4);
    }

    public final FrameLayout rootLayout;
    public final AppCompatImageView image;
    public final AppCompatTextView title;
    public final AlphaImageView close;
    public final AlphaTextView start;

    public WindowPostsInformationBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the array size: the root plus the four mapped views; a view whose type differs from
        // its field throws ClassCastException in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private WindowPostsInformationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (FrameLayout) bindings[0];
        this.image = (AppCompatImageView) bindings[1];
        this.title = (AppCompatTextView) bindings[2];
        this.close = (AlphaImageView) bindings[3];
        this.start = (AlphaTextView) bindings[4];
    }
}
