package sdk;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for the consent SDK's web view client: a finished page means the form has loaded.
 */
public final class WebClient extends WebViewClient {

    public final FormWebView view;

    public WebClient(FormWebView view) {
        this.view = view;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        view.session.loaded();
    }
}
