package sdk;

/**
 * Stand-in for the consent SDK's form binder: its component and the form being loaded.
 */
public final class FormBinder {

    public final ConsentComponent component;
    public FormData formData;

    public FormBinder(ConsentComponent component) {
        this.component = component;
    }
}
