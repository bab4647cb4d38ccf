package sdk;

import android.content.Context;

import java.util.function.Supplier;

/**
 * Stand-in for the consent SDK's component, one per process (per application): it holds the
 * consent information and the form loader.
 */
public final class ConsentComponent {

    private static ConsentComponent instance;

    public final Context context;
    public final Supplier<StatusUpdater> consentInformation;
    public final Supplier<FormLoader> formLoader;

    private ConsentComponent(Context context) {
        this.context = context;
        FormLoader loader = new FormLoader(this);
        StatusUpdater updater = new StatusUpdater(loader);
        formLoader = () -> loader;
        consentInformation = () -> updater;
    }

    public static synchronized ConsentComponent get(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new ConsentComponent(application);
        }
        return instance;
    }
}
