/*
 * Holds typed references to the views of the car-review publishing screen, found once when the
 * binding is built. The public constructor has mapBindings walk the root's view tree and fill a
 * 12-slot array, using the id-to-slot table in sViewsWithIds. It then passes that array to the
 * private constructor, which casts each slot to its field's type. The slot numbers in the static
 * block, the array size and the indexes in the private constructor must stay in step.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.RatingBar1;

/**
 * Binding for activity_release_public_praise (publish a car review): the car, five star ratings, text and images.
 */
public class ActivityReleasePublicPraiseBinding extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4 hold the car header; slots 5 to 9 hold the five RatingBar1 rows, in order
        // from firstStar to fifthStar.
        sViewsWithIds.put(R.id.car_logo, 1);
        sViewsWithIds.put(R.id.brand_name, 2);
        sViewsWithIds.put(R.id.car_name, 3);
        sViewsWithIds.put(R.id.change_car, 4);
        sViewsWithIds.put(R.id.first_star, 5);
        sViewsWithIds.put(R.id.second_star, 6);
        sViewsWithIds.put(R.id.third_star, 7);
        sViewsWithIds.put(R.id.fourth_star, 8);
        sViewsWithIds.put(R.id.fifth_star, 9);
        sViewsWithIds.put(R.id.content, 10);
        sViewsWithIds.put(R.id.image_list, 11);
    }

    public final LinearLayout rootLayout;
    public final AppCompatImageView carLogo;
    public final AppCompatTextView brandName;
    public final AppCompatTextView carName;
    public final AlphaTextView changeCar;
    public final RatingBar1 firstStar;
    public final RatingBar1 secondStar;
    public final RatingBar1 thirdStar;
    public final RatingBar1 fourthStar;
    public final RatingBar1 fifthStar;
    public final AppCompatEditText content;
    public final RecyclerView imageList;

    public ActivityReleasePublicPraiseBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is one more than the highest slot, 11, so the array has room for the root at 0 and
        // every mapped id. Adding a view needs a new id entry, a larger count and a new cast
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityReleasePublicPraiseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        this.carLogo = (AppCompatImageView) bindings[1];
        this.brandName = (AppCompatTextView) bindings[2];
        this.carName = (AppCompatTextView) bindings[3];
        this.changeCar = (AlphaTextView) bindings[4];
        this.firstStar = (RatingBar1) bindings[5];
        this.secondStar = (RatingBar1) bindings[6];
        this.thirdStar = (RatingBar1) bindings[7];
        this.fourthStar = (RatingBar1) bindings[8];
        this.fifthStar = (RatingBar1) bindings[9];
        this.content = (AppCompatEditText) bindings[10];
        this.imageList = (RecyclerView) bindings[11];
        // Clears the root's tag once mapBindings has read it.
        this.rootLayout.setTag(null);
    }
}
