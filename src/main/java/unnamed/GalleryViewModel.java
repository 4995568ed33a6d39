package unnamed;

import android.animation.ValueAnimator;
import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Big-picture page of the media picker: the strip of picked pictures and the bar animations.
 */
public class GalleryViewModel extends BaseViewModel {

    public PhotoGalleryAdapter selectedAdapter = new PhotoGalleryAdapter();

    public GalleryViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The strip shows the selection's own list, so adds and removes there show up after a notify.
     */
    public void setSelectionManager(SelectionManager selectionManager) {
        selectedAdapter.setData(selectionManager.getSelectedItems());
    }

    public PhotoGalleryAdapter getSelectedAdapter() {
        return selectedAdapter;
    }

    /**
     * Slides a bar out of the screen by from..to pixels: the top bar moves up, the bottom bar down.
     * (0, height) hides it and (height, 0) brings it back.
     */
    public void animateBar(int from, int to, View bar, boolean top) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            bar.setTranslationY(top ? -value : value);
        });
        animator.setDuration(200);
        animator.start();
    }
}
