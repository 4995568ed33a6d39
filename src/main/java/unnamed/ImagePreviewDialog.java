package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Full-screen overlay that PinchToZoomLayout and TouchToScaleLayout move the pinched view into.
 * Its black background goes from clear (alpha 0) to opaque (alpha 1).
 */
public class ImagePreviewDialog extends Dialog {
    public final FrameLayout container;
    public float backgroundAlpha;

    public ImagePreviewDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        container = new FrameLayout(context);
        setContentView(container);
        setBackgroundAlpha(0);
    }

    public void addImage(View view, FrameLayout.LayoutParams params) {
        container.addView(view, params);
    }

    public float getBackgroundAlpha() {
        return backgroundAlpha;
    }

    public void setBackgroundAlpha(float alpha) {
        backgroundAlpha = alpha;
        container.setBackgroundColor(Color.argb((int) (alpha * 255), 0, 0, 0));
    }
}
