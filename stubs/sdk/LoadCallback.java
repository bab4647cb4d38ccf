package sdk;

import java.util.function.Consumer;

/**
 * Stand-in for the consent SDK's form load callback: tells the success listener of the loaded
 * form, or the failure listener of the error.
 */
public final class LoadCallback {

    public final Consumer<FormSession> success;
    public final Consumer<ConsentError> failure;

    public LoadCallback(Consumer<FormSession> success, Consumer<ConsentError> failure) {
        this.success = success;
        this.failure = failure;
    }

    public void onLoaded(FormSession form) {
        success.accept(form);
    }

    public void onError(ConsentError error) {
        failure.accept(error);
    }
}
