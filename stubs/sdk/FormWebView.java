package sdk;

import android.content.Context;
import android.webkit.WebView;

/**
 * Stand-in for the consent SDK's form web view: a WebView that knows its session.
 */
public final class FormWebView extends WebView {

    public final FormSession session;

    FormWebView(Context context, FormSession session) {
        super(context);
        this.session = session;
    }
}
