/*
 * Holds the splash screen's single FrameLayout container, which the concrete binding passes in
 * after mapping the layout's views.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;


/**
 * Views of the splash screen.
 */
public abstract class WelcomeActivityBinding extends PlainLayoutBinding {

    public final FrameLayout container;

    public WelcomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
