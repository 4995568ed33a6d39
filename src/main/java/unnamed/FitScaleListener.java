/*
 * Keeps the gesture controller's minimum zoom at the scale where the image covers the whole
 * viewport. The scale is recomputed on every state reset and state change.
 */
package unnamed;

import com.pritario.base.imageview.GestureController;
import com.pritario.base.imageview.Settings;

public class FitScaleListener implements GestureController.OnStateChangeListener {
	public final Settings settings;

	public FitScaleListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public void onStateReset(State state, State totalState) {
		fitToScreen();
	}

	@Override
	public void onStateChanged(State finalState) {
		fitToScreen();
	}

	// zoom so that the image covers the viewport in both directions
	public final void fitToScreen() {
		// Example: a 1080x1920 viewport and a 2000x1000 image give scaleW 0.54 and scaleH 1.92, so
		// the minimum zoom becomes 1.92.
		float scaleW = (float) settings.getViewportWidth() / settings.getImageWidth();
		float scaleH = (float) settings.getViewportHeight() / settings.getImageHeight();
		settings.setMinZoom(Math.max(scaleW, scaleH));
	}
}
