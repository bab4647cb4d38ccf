package sdk;

import androidx.appcompat.widget.b0_2;

import java.util.function.Supplier;

/**
 * Stand-in for the consent SDK's form loader: formData gives the form that the consent service
 * offers (none unless one is handed in), binderProvider a new binder for each load.
 */
public final class FormLoader {

    public Supplier<FormData> formData = () -> null;
    public final Supplier<b0_2> binderProvider;

    FormLoader(ConsentComponent component) {
        binderProvider = () -> new b0_2(component);
    }
}
