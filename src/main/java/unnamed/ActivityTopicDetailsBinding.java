/*
 * Binds the topic details layout. The public constructor has mapBindings walk the inflated root
 * into a five-slot array: slot 0 is the root, and slots 1 to 4 hold the views whose ids
 * sViewsWithIds lists. The private constructor then casts each slot into its final field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.pritario.talmenex.R;

/**
 * Binding for activity_topic_details, one topic's page (TopicDetailsActivity): the topic's logo,
 * name and post count over its list of posts.
 */
public class ActivityTopicDetailsBinding extends PlainLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // The slot numbers here must match the bindings indexes read in the private constructor,
        // or a cast there fails.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topic_logo, 1);
        sViewsWithIds.put(R.id.topic_name, 2);
        sViewsWithIds.put(R.id.topic_count, 3);
        sViewsWithIds.put(R.id.topic_list_container, 4);
    }

    public final LinearLayout rootLayout;
    public final AppCompatImageView logoImage;
    public final AppCompatTextView topicText;
    public final AppCompatTextView countText;
    public final FrameLayout listContainer;

    public ActivityTopicDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids put above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityTopicDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        this.logoImage = (AppCompatImageView) bindings[1];
        this.topicText = (AppCompatTextView) bindings[2];
        this.countText = (AppCompatTextView) bindings[3];
        this.listContainer = (FrameLayout) bindings[4];
    }
}
