package sdk;

import java.util.function.Supplier;

/**
 * Stand-in for the consent SDK's form loader: formData gives the form that the consent service
 * offers (none unless one is handed in), binderProvider a new binder for each load.
 */
public final class FormLoader {

    public Supplier<FormData> formData = () -> null;
    public final Supplier<FormBinder> binderProvider;

    FormLoader(ConsentComponent component) {
        binderProvider = () -> new FormBinder(component);
    }
}
