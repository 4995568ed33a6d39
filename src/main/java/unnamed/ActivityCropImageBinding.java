/*
 * Gives the image-crop screen typed access to its root layout, back button and crop view. They are
 * found by id into a three-slot array and cast in slot order.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.pritario.base.R;
import com.pritario.base.view.crop.CropView;
import com.pritario.base.weight.AlphaImageView;

/**
 * Binding for activity_crop_image (ImageCropActivity): the back button and the crop view; the
 * done text calls the screen's cropImage from the layout.
 */
public class ActivityCropImageBinding extends PlainLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.crop_view, 2);
    }

    public final RelativeLayout rootLayout;
    public final AlphaImageView backButton;
    public final CropView cropView;

    public ActivityCropImageBinding(DataBindingComponent bindingComponent, View root) {
        // Included layouts are passed as null since there are none; 3 is the root plus the two ids
        // in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    /**
     * If mapBindings finds no view for an id, that slot stays null and so does the field. A view
     * of another class makes the cast throw ClassCastException.
     */
    private ActivityCropImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.backButton = (AlphaImageView) bindings[1];
        this.cropView = (CropView) bindings[2];
    }
}
