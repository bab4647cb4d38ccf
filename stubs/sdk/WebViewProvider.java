package sdk;

import android.content.Context;

import java.util.function.Supplier;

/**
 * Stand-in for the consent SDK's web view provider: a new web view for its session.
 */
public final class WebViewProvider implements Supplier<FormWebView> {

    public final Context context;
    public final FormSession session;

    WebViewProvider(Context context, FormSession session) {
        this.context = context;
        this.session = session;
    }

    @Override
    public FormWebView get() {
        return new FormWebView(context, session);
    }
}
