/*
 * Holds the fourteen views of one dynamic post item, found once when the binding is built from an
 * inflated root. The public constructor has mapBindings walk the view tree and fill a 15-slot
 * array keyed by sViewsWithIds. The private constructor then casts each slot into a final field.
 * The car review part stays a ViewStub wrapped in a ViewStubProxy until something inflates it.
 * Nothing is bound from data here, so callers set content through the fields directly.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager.widget.ViewPager;

import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.AuthHeadImageView;
import com.pritario.talmenex.weight.FollowButton;
import com.pritario.talmenex.weight.magicindicator.MagicIndicator;

/**
 * Binding for item_posts_dynamic_content, one dynamic post: author row, image pager, text, car
 * review stub, topic / address tags and time.
 */
public class ItemPostsDynamicContentBinding extends PlainLayoutBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots run from 1 to 14 with no gaps; the highest, 14 for time, is why the array size
        // passed to mapBindings is 15.
        sViewsWithIds.put(R.id.head, 1);
        sViewsWithIds.put(R.id.username, 2);
        sViewsWithIds.put(R.id.auth_text, 3);
        sViewsWithIds.put(R.id.follow, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.indicator, 6);
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.car_stub, 8);
        sViewsWithIds.put(R.id.tag_layout, 9);
        sViewsWithIds.put(R.id.topic_layout, 10);
        sViewsWithIds.put(R.id.topic, 11);
        sViewsWithIds.put(R.id.address_layout, 12);
        sViewsWithIds.put(R.id.address, 13);
        sViewsWithIds.put(R.id.time, 14);
    }

    public final AuthHeadImageView head;
    public final AppCompatTextView username;
    public final AppCompatTextView authText;
    public final FollowButton follow;
    public final ViewPager viewPager;
    public final MagicIndicator indicator;
    public final AppCompatTextView content;
    public final ViewStubProxy carStub;
    public final LinearLayout tagLayout;
    public final LinearLayout topicLayout;
    public final AppCompatTextView topic;
    public final LinearLayout addressLayout;
    public final AppCompatTextView address;
    public final AppCompatTextView time;

    public ItemPostsDynamicContentBinding(DataBindingComponent bindingComponent, View root) {
        // If mapBindings does not find a view for a mapped id, that slot stays null, so the
        // matching plain view field below becomes null rather than failing its cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ItemPostsDynamicContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.head = (AuthHeadImageView) bindings[1];
        this.username = (AppCompatTextView) bindings[2];
        this.authText = (AppCompatTextView) bindings[3];
        this.follow = (FollowButton) bindings[4];
        this.viewPager = (ViewPager) bindings[5];
        this.indicator = (MagicIndicator) bindings[6];
        this.content = (AppCompatTextView) bindings[7];
        // ViewStubProxy wraps the stub so the car review layout can be inflated later.
        // setContainingBinding must be called so that, when the stub inflates, the proxy can bind
        // the new view with this binding's component.
        this.carStub = new ViewStubProxy((ViewStub) bindings[8]);
        this.carStub.setContainingBinding(this);
        this.tagLayout = (LinearLayout) bindings[9];
        this.topicLayout = (LinearLayout) bindings[10];
        this.topic = (AppCompatTextView) bindings[11];
        this.addressLayout = (LinearLayout) bindings[12];
        this.address = (AppCompatTextView) bindings[13];
        this.time = (AppCompatTextView) bindings[14];
    }
}
