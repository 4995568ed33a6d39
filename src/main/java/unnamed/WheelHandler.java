/*
 * Turns message codes into WheelView actions on the Looper this Handler was created on: 1000
 * redraws the view, 2000 continues a fling scroll, 3000 reports the selected item, and other codes
 * are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.pritario.base.weight.wheelview.WheelView;

public final class WheelHandler extends Handler {
    public final WheelView wheelView;

    public WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                wheelView.invalidate();
                break;

            case 2000:
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;

            case 3000:
                wheelView.onItemSelected();
                break;

            default:
                break;
        }
    }
}
