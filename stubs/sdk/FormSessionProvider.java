package sdk;

import java.util.function.Supplier;

/**
 * Stand-in for the consent SDK's form session provider.
 */
public final class FormSessionProvider implements Supplier<FormSession> {

    public final ConsentComponent component;
    public final FormData formData;

    public FormSessionProvider(ConsentComponent component, FormData formData) {
        this.component = component;
        this.formData = formData;
    }

    @Override
    public FormSession get() {
        return new FormSession(component.context, formData);
    }
}
