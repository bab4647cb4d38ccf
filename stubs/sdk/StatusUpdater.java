package sdk;

import tasks.TaskRunner;

/**
 * Stand-in for the consent SDK's consent information: update asks the consent service whether it
 * offers a form.
 */
public final class StatusUpdater {

    public final TaskRunner runner = new TaskRunner();
    public final FormLoader loader;
    public volatile boolean formAvailable;

    StatusUpdater(FormLoader loader) {
        this.loader = loader;
    }

    public void update() {
        formAvailable = loader.formData.get() != null;
    }
}
