package sdk;

/**
 * Stand-in for the consent SDK's per-form component: its session provider gives the form's
 * session.
 */
public final class FormComponent {

    public final FormSessionProvider sessionProvider;

    public FormComponent(ConsentComponent component, FormData formData) {
        sessionProvider = new FormSessionProvider(component, formData);
    }
}
