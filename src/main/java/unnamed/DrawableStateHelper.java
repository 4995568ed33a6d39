/*
 * Keeps an ImageView's image in step with a selected flag on top of the base view-state helper.
 * readAttributes loads two drawables from the styled attributes, and the setters can replace them.
 * onStateChanged lets the base class handle the change first, then shows the drawable for the new
 * state.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class DrawableStateHelper<T extends ImageView> extends ViewStateHelper<T> {
    public Drawable defaultDrawable;
    public Drawable selectedDrawable;

    public DrawableStateHelper(Context context, AttributeSet attrs, int defStyle, T view) {
        super(context, attrs, defStyle, view);
    }

    @Override
    public final void readAttributes(TypedArray array) {
        super.readAttributes(array);
        // Index 5 of the styled array is the unselected image and index 4 the selected one; either
        // is null when its attribute is absent.
        this.defaultDrawable = array.getDrawable(5);
        this.selectedDrawable = array.getDrawable(4);
    }

    @Override
    public final void onStateChanged(boolean selected) {
        super.onStateChanged(selected);
        // A null drawable for the new state leaves whatever image the view already shows.
        if (selected) {
            Drawable drawable = this.selectedDrawable;
            if (drawable != null) {
                ((ImageView) this.view).setImageDrawable(drawable);
                return;
            }
        } else {
            Drawable drawable = this.defaultDrawable;
            if (drawable != null) {
                ((ImageView) this.view).setImageDrawable(drawable);
                return;
            }
        }

    }

    public final void setDefaultDrawable(Drawable drawable) {
        this.defaultDrawable = drawable;
    }

    public final void setSelectedDrawable(Drawable drawable) {
        this.selectedDrawable = drawable;
    }
}
