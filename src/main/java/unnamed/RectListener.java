/*
 * Callback interface that receives a RectF together with a float scale.
 */
package unnamed;

import android.graphics.RectF;

public interface RectListener {
    void onRectScaled(RectF rectF, float scale);
}
