package androidx.appcompat.widget;

import sdk.ConsentComponent;
import sdk.FormData;
import sdk.FormSessionProvider;

/**
 * Stand-in for the consent SDK's per-form component: e provides the form's session.
 */
public final class q3_2 {

    public final FormSessionProvider e;

    public q3_2(ConsentComponent component, FormData formData) {
        e = new FormSessionProvider(component, formData);
    }
}
