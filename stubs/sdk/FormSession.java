package sdk;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the consent SDK's form session: the form, its web view and the callback waiting
 * for the page to load.
 */
public final class FormSession {

    public final WebViewProvider webViewProvider;
    public FormWebView webView;
    public final FormData formData;
    public final AtomicReference<LoadCallback> callback = new AtomicReference<>();

    FormSession(Context context, FormData formData) {
        this.formData = formData;
        webViewProvider = new WebViewProvider(context, this);
    }

    /** The page has finished: the waiting callback, if it has not timed out, learns of it. */
    void loaded() {
        LoadCallback waiting = callback.getAndSet(null);
        if (waiting != null) {
            waiting.onLoaded(this);
        }
    }
}
