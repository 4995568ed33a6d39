/*
 * Holds the publish-post screen's views: the public constructor has mapBindings fill a 19-slot
 * array from the root using the id table, and the private constructor casts each slot into a final
 * field. Several field names differ from the ids they read (llBack goes to back, tvTopic to
 * selectTopic, llLoc to selectLocation, cancel to cancelLocation, llCarRoot to selectCar,
 * cancelSelectCar to cancelCar), so the slot index is the only link between the two. The binding
 * carries no data; callers read the text input and update the option rows through the fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.R;

/**
 * Binding for activity_release_dynamic (publish a post): title bar with publish, text, images, and the topic /
 * location / car choices.
 */
public class ActivityReleaseDynamicBinding extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each index must match the bindings[...] read below and stay under the size of 19.
        // Changing only one side puts a view in the wrong field or makes a cast throw.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.llBack, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.tvPublish, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.image_list, 6);
        sViewsWithIds.put(R.id.option_layout, 7);
        // The topic, location and car groups each map a row to tap (8, 11, 15), a layout (9, 12,
        // 16) and a name text (10, 13, 17); location and car also have a cancel image at 14 and
        // 18.
        sViewsWithIds.put(R.id.tvTopic, 8);
        sViewsWithIds.put(R.id.topic_layout, 9);
        sViewsWithIds.put(R.id.topic_name, 10);
        sViewsWithIds.put(R.id.llLoc, 11);
        sViewsWithIds.put(R.id.location_layout, 12);
        sViewsWithIds.put(R.id.location_name, 13);
        sViewsWithIds.put(R.id.cancel, 14);
        sViewsWithIds.put(R.id.llCarRoot, 15);
        sViewsWithIds.put(R.id.car_layout, 16);
        sViewsWithIds.put(R.id.car_name, 17);
        sViewsWithIds.put(R.id.cancelSelectCar, 18);
    }

    public final RelativeLayout rootLayout;
    public final RelativeLayout titleBar;
    public final LinearLayout back;
    public final AppCompatTextView title;
    public final AlphaTextView publish;
    public final AppCompatEditText content;
    public final RecyclerView imageList;
    public final LinearLayout optionLayout;
    public final LinearLayout selectTopic;
    public final LinearLayout topicLayout;
    public final AppCompatTextView topicName;
    public final LinearLayout selectLocation;
    public final LinearLayout locationLayout;
    public final AppCompatTextView locationName;
    public final AlphaImageView cancelLocation;
    public final LinearLayout selectCar;
    public final LinearLayout carLayout;
    public final AppCompatTextView carName;
    public final AlphaImageView cancelCar;

    public ActivityReleaseDynamicBinding(DataBindingComponent bindingComponent, View root) {
        // 19 slots hold the root plus the eighteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityReleaseDynamicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.titleBar = (RelativeLayout) bindings[1];
        this.back = (LinearLayout) bindings[2];
        this.title = (AppCompatTextView) bindings[3];
        this.publish = (AlphaTextView) bindings[4];
        // The view at R.id.content must be an AppCompatEditText or a subclass of it, or this cast
        // throws.
        this.content = (AppCompatEditText) bindings[5];
        this.imageList = (RecyclerView) bindings[6];
        this.optionLayout = (LinearLayout) bindings[7];
        this.selectTopic = (LinearLayout) bindings[8];
        this.topicLayout = (LinearLayout) bindings[9];
        this.topicName = (AppCompatTextView) bindings[10];
        this.selectLocation = (LinearLayout) bindings[11];
        this.locationLayout = (LinearLayout) bindings[12];
        this.locationName = (AppCompatTextView) bindings[13];
        this.cancelLocation = (AlphaImageView) bindings[14];
        this.selectCar = (LinearLayout) bindings[15];
        this.carLayout = (LinearLayout) bindings[16];
        this.carName = (AppCompatTextView) bindings[17];
        this.cancelCar = (AlphaImageView) bindings[18];
        // Leaves the root view with no tag once mapping is done, so the tag is free for other use.
        this.rootLayout.setTag(null);
    }
}
