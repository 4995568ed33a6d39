package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;


import com.pritario.talmenex.weight.LoadingImageView;

/**
 * Views of the report web page: the web view and the loading frame shown until it has loaded.
 */
public abstract class ActivityReportWebBinding extends PlainLayoutBinding {

    public final FrameLayout loadingLayout;
    public final LoadingImageView loadingView;
    public final WebView webView;

    public ActivityReportWebBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout loadingLayout
            , LoadingImageView loadingView
            , WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.loadingView = loadingView;
        this.webView = webView;
    }
}
