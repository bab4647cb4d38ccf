package tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the consent SDK's task runner: its executor runs requests off the main thread.
 */
public final class TaskRunner {

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
}
