package core;

import android.app.Activity;

import java.util.function.Consumer;

import request.RequestParams;
import sdk.ConsentComponent;
import sdk.ConsentError;
import sdk.MainThread;
import tasks.TaskRunner;

/**
 * Stand-in for the consent SDK's consent-information request: run on the runner's executor, it
 * updates the consent status and reports success or failure on the main thread.
 */
public final class LoadTask implements Runnable {

    public final Activity activity;
    public final Runnable success;
    public final Consumer<ConsentError> failure;

    public LoadTask(TaskRunner runner, Activity activity, RequestParams params, Runnable success, Consumer<ConsentError> failure) {
        this.activity = activity;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        try {
            ConsentComponent.get(activity).consentInformation.get().update();
            MainThread.handler.post(success);
        } catch (RuntimeException e) {
            MainThread.handler.post(() -> failure.accept(new ConsentError("Consent request failed: " + e, 1)));
        }
    }
}
