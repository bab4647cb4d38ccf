package androidx.appcompat.widget;

import sdk.ConsentComponent;
import sdk.FormData;

/**
 * Stand-in for the consent SDK's form binder: its component (d) and the form being loaded (e).
 */
public final class b0_2 {

    public final ConsentComponent d;
    public FormData e;

    public b0_2(ConsentComponent component) {
        d = component;
    }
}
