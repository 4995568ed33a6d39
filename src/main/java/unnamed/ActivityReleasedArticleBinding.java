/*
 * Gives the article editor typed access to its views: a cover picker, the list of article blocks,
 * and three rows showing the chosen topic, location and car, each with its own cancel icon. It
 * also binds four buttons for adding a picture, topic, location and car. Construction runs in two
 * steps: the public constructor asks mapBindings for a 16-slot array keyed by sViewsWithIds, and
 * the private one casts each slot into a final field. Field names differ from the layout ids
 * (top_select_cover becomes selectCoverView, iv_cancel_car_owner becomes cancelCarView), so match
 * a field to its id by slot number.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.R;

/**
 * Binding for activity_released_article (write an article): cover, the article blocks, the chosen topic /
 * location / car, and the picture / topic / location / car buttons.
 */
public class ActivityReleasedArticleBinding extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_select_cover, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        // Each chosen item is a triple in consecutive slots: the row layout, its name text and its
        // cancel icon. For example, topic uses slots 3, 4 and 5, location uses 6 to 8 and car uses
        // 9 to 11.
        sViewsWithIds.put(R.id.topic_layout, 3);
        sViewsWithIds.put(R.id.topic_name, 4);
        sViewsWithIds.put(R.id.iv_cancel_topic, 5);
        sViewsWithIds.put(R.id.location_layout, 6);
        sViewsWithIds.put(R.id.location_name, 7);
        sViewsWithIds.put(R.id.iv_cancel_location, 8);
        sViewsWithIds.put(R.id.car_layout, 9);
        sViewsWithIds.put(R.id.car_name, 10);
        sViewsWithIds.put(R.id.iv_cancel_car_owner, 11);
        // Slots 12 to 15 are the four add buttons, the last entries in the table.
        sViewsWithIds.put(R.id.tv_select_gallery, 12);
        sViewsWithIds.put(R.id.tv_add_topic, 13);
        sViewsWithIds.put(R.id.tv_select_location, 14);
        sViewsWithIds.put(R.id.tv_select_car, 15);
    }

    public final LinearLayout rootLayout;
    public final AlphaTextView selectCoverView;
    public final RecyclerView recyclerView;
    public final LinearLayout topicLayout;
    public final AppCompatTextView topicName;
    public final AlphaImageView cancelTopicView;
    public final LinearLayout locationLayout;
    public final AppCompatTextView locationName;
    public final AlphaImageView cancelLocationView;
    public final LinearLayout carLayout;
    public final AppCompatTextView carName;
    public final AlphaImageView cancelCarView;
    public final AlphaTextView selectPictureView;
    public final AlphaTextView selectTopicView;
    public final AlphaTextView selectLocationView;
    public final AlphaTextView selectCarView;

    public ActivityReleasedArticleBinding(DataBindingComponent bindingComponent, View root) {
        // 16 covers slot 0 for the root plus the fifteen mapped ids, 1 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityReleasedArticleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        this.selectCoverView = (AlphaTextView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.topicLayout = (LinearLayout) bindings[3];
        this.topicName = (AppCompatTextView) bindings[4];
        this.cancelTopicView = (AlphaImageView) bindings[5];
        this.locationLayout = (LinearLayout) bindings[6];
        this.locationName = (AppCompatTextView) bindings[7];
        this.cancelLocationView = (AlphaImageView) bindings[8];
        this.carLayout = (LinearLayout) bindings[9];
        this.carName = (AppCompatTextView) bindings[10];
        this.cancelCarView = (AlphaImageView) bindings[11];
        this.selectPictureView = (AlphaTextView) bindings[12];
        this.selectTopicView = (AlphaTextView) bindings[13];
        this.selectLocationView = (AlphaTextView) bindings[14];
        this.selectCarView = (AlphaTextView) bindings[15];
        // Clears the root's tag after mapping so the view does not keep it.
        this.rootLayout.setTag(null);
    }
}
