/*
 * Gives the chat layout typed access to its ChatLayout and title bar views: a background view, the
 * bar itself and its back and more buttons. mapBindings fills a six-slot array from the ids below,
 * with the root in slot 0, and the private constructor casts each slot in order. The class keeps
 * no binding state.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.chat.ChatLayout;

/**
 * Binding for activity_chat: the chat layout under a title bar with back and the chat details button.
 */
public class ActivityChatBinding extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // chat_layout must be a ChatLayout in the layout, or the cast at slot 1 fails when the
        // binding is built.
        sViewsWithIds.put(R.id.chat_layout, 1);
        sViewsWithIds.put(R.id.title_background, 2);
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.more, 5);
    }

    public final FrameLayout rootLayout;
    public final ChatLayout chatLayout;
    public final View titleBackground;
    public final LinearLayout titleBar;
    public final AlphaImageView back;
    public final AlphaImageView more;

    public ActivityChatBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (FrameLayout) bindings[0];
        this.chatLayout = (ChatLayout) bindings[1];
        this.titleBackground = (View) bindings[2];
        this.titleBar = (LinearLayout) bindings[3];
        this.back = (AlphaImageView) bindings[4];
        this.more = (AlphaImageView) bindings[5];
        this.rootLayout.setTag(null);
    }
}
