package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Fades a view while it is pressed or disabled. The owning view forwards its setPressed and
 * setEnabled calls here; both effects start on, at half opacity.
 */
public class AlphaViewHelper {

    public final WeakReference<View> target;
    public boolean changeAlphaWhenPress = true;
    public boolean changeAlphaWhenDisable = true;
    public float normalAlpha = 1F;
    public float pressedAlpha = 0.5F;
    public float disabledAlpha = 0.5F;

    public AlphaViewHelper(View target) {
        this.target = new WeakReference<>(target);
    }

    public void onPressedChanged(View current, boolean pressed) {
        View view = target.get();
        if (view == null) return;
        if (current.isEnabled()) {
            // Only a clickable view shows the pressed alpha.
            view.setAlpha(changeAlphaWhenPress && pressed && current.isClickable() ? pressedAlpha : normalAlpha);
        } else if (changeAlphaWhenDisable) {
            view.setAlpha(disabledAlpha);
        }
    }

    public void onEnabledChanged(View current, boolean enabled) {
        View view = target.get();
        if (view == null) return;
        view.setAlpha(changeAlphaWhenDisable && !enabled ? disabledAlpha : normalAlpha);
    }

    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        this.changeAlphaWhenPress = changeAlphaWhenPress;
    }

    /**
     * Applies at once, so a view that is already disabled fades (or comes back) right away.
     */
    public void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable) {
        this.changeAlphaWhenDisable = changeAlphaWhenDisable;
        View view = target.get();
        if (view != null) {
            onEnabledChanged(view, view.isEnabled());
        }
    }
}
