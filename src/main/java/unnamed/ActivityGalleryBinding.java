/*
 * Binds the gallery picker screen. There is a title bar with back, a folder selector showing the
 * folder name and arrow, a done button, a media grid, and a folder panel holding a mask and a
 * folder list. mapBindings fills a twelve-slot array from the id table, and the private
 * constructor casts the slots into the fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.PreloadRecyclerView;

/**
 * Binding for activity_gallery (GalleryActivity, the old picker): the title bar with back, folder
 * selector and done button, the picture grid, and the folder panel over a mask.
 */
public class ActivityGalleryBinding extends PlainLayoutBinding {

    /**
     * Three ids are named pin_ with a suffix. Their slots 2, 6 and 9 are stored by the constructor
     * as backButton, doneButton and maskView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        // The back button's slot, cast to AlphaImageView.
        sViewsWithIds.put(R.id.pin_7f09016f, 2);
        sViewsWithIds.put(R.id.folder_selector, 3);
        sViewsWithIds.put(R.id.folder_name, 4);
        sViewsWithIds.put(R.id.arrow_icon, 5);
        // The done button's slot, cast to AppCompatTextView.
        sViewsWithIds.put(R.id.pin_7f0903f7, 6);
        sViewsWithIds.put(R.id.media_list, 7);
        sViewsWithIds.put(R.id.folder_panel, 8);
        // The mask view's slot, a plain View inside the folder panel.
        sViewsWithIds.put(R.id.pin_7f0902d5, 9);
        sViewsWithIds.put(R.id.folder_content, 10);
        sViewsWithIds.put(R.id.folder_list, 11);
    }

    public final RelativeLayout rootLayout;
    public final RelativeLayout titleBar;
    public final AlphaImageView backButton;
    public final LinearLayout folderSelector;
    public final AppCompatTextView folderName;
    public final AppCompatImageView arrowIcon;
    public final AppCompatTextView doneButton;
    public final PreloadRecyclerView mediaList;
    public final FrameLayout folderPanel;
    public final View maskView;
    public final FrameLayout folderContent;
    public final RecyclerView folderList;

    public ActivityGalleryBinding(DataBindingComponent bindingComponent, View root) {
        // null means no included layouts; 12 is the root plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    /**
     * The casts follow slot order. Changing an id's slot in the table means moving its cast too,
     * or the wrong view reaches a field or the cast throws.
     */
    private ActivityGalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.titleBar = (RelativeLayout) bindings[1];
        this.backButton = (AlphaImageView) bindings[2];
        this.folderSelector = (LinearLayout) bindings[3];
        this.folderName = (AppCompatTextView) bindings[4];
        this.arrowIcon = (AppCompatImageView) bindings[5];
        this.doneButton = (AppCompatTextView) bindings[6];
        this.mediaList = (PreloadRecyclerView) bindings[7];
        this.folderPanel = (FrameLayout) bindings[8];
        this.maskView = (View) bindings[9];
        this.folderContent = (FrameLayout) bindings[10];
        // Unlike several other bindings here, the root's tag is left as it is.
        this.folderList = (RecyclerView) bindings[11];
    }
}
