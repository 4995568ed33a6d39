/*
 * Adapts WebView callbacks to PageListener: a finished page calls onPageLoaded, and a load error
 * calls onLoadError with one fixed failure text, dropping the code, description and URL. The
 * listener must be non-null before any page loads.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PageLoadWebViewClient extends WebViewClient {

    public final PageListener listener;

    public PageLoadWebViewClient(PageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        listener.onPageLoaded();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        listener.onLoadError("加载失败");
    }

    public interface PageListener {

        void onPageLoaded();

        void onLoadError(String error);
    }
}
