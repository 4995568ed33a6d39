/*
 * Wraps the score head of the owner review page and exposes its twelve views as typed final
 * fields. The public constructor has mapBindings fill a twelve-slot array from the inflated tree
 * in one pass, with the root in slot 0 and every id of sViewsWithIds in its mapped slot, and the
 * private constructor casts each slot in turn. The star and radar slots must hold RatingBar1 and
 * RadarView, and the five part-score slots must hold text views, or construction fails with
 * ClassCastException. An id missing from the layout leaves its field null.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.RadarView;
import com.pritario.talmenex.weight.RatingBar1;

/**
 * Binding for layout_public_praise_head, the score head of the public praise (owner review) page,
 * included by activity_car_public_praise: the car logo and name, the review count, the total score
 * with stars, the radar chart and the five part scores.
 */
public class LayoutPublicPraiseHeadBinding extends PlainLayoutBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots run in the order the fields are declared, so slot n is the nth field after
        // rootLayout; keep this table, the fields and the casts in step when adding a view.
        sViewsWithIds.put(R.id.logo_image, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.post_count_text, 3);
        sViewsWithIds.put(R.id.score_text, 4);
        sViewsWithIds.put(R.id.star_view, 5);
        sViewsWithIds.put(R.id.radar_view, 6);
        sViewsWithIds.put(R.id.show_score, 7);
        sViewsWithIds.put(R.id.power_score, 8);
        sViewsWithIds.put(R.id.operate_score, 9);
        sViewsWithIds.put(R.id.comfort_score, 10);
        sViewsWithIds.put(R.id.config_score, 11);
    }

    public final LinearLayout rootLayout;
    public final AppCompatImageView logoImage;
    public final AppCompatTextView nameText;
    public final AppCompatTextView postCountText;
    public final AppCompatTextView scoreText;
    public final RatingBar1 starView;
    public final RadarView radarView;
    public final AppCompatTextView showScore;
    public final AppCompatTextView powerScore;
    public final AppCompatTextView operateScore;
    public final AppCompatTextView comfortScore;
    public final AppCompatTextView configScore;

    public LayoutPublicPraiseHeadBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is slot 0 plus the eleven ids above, whose highest slot is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private LayoutPublicPraiseHeadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        this.logoImage = (AppCompatImageView) bindings[1];
        this.nameText = (AppCompatTextView) bindings[2];
        this.postCountText = (AppCompatTextView) bindings[3];
        this.scoreText = (AppCompatTextView) bindings[4];
        this.starView = (RatingBar1) bindings[5];
        this.radarView = (RadarView) bindings[6];
        this.showScore = (AppCompatTextView) bindings[7];
        this.powerScore = (AppCompatTextView) bindings[8];
        this.operateScore = (AppCompatTextView) bindings[9];
        this.comfortScore = (AppCompatTextView) bindings[10];
        this.configScore = (AppCompatTextView) bindings[11];
    }
}
