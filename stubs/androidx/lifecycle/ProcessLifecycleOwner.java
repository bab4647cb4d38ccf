package androidx.lifecycle;

/**
 * Stand-in for the lifecycle library's process lifecycle owner (instance). Activity bases report
 * their starts and stops to it; when an activity starts while none was started, the app has come
 * to the foreground and the observers of its lifecycle (registry) are told through onStart.
 */
public final class ProcessLifecycleOwner implements LifecycleOwner {

    public static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();

    public final LifecycleRegistry registry = new LifecycleRegistry();

    private int started;

    @Override
    public LifecycleRegistry getLifecycle() {
        return registry;
    }

    public void activityStarted() {
        if (started++ == 0) {
            registry.dispatchForeground(this);
        }
    }

    public void activityStopped() {
        // Stops only lower the count and tell observers nothing, unlike the library's process
        // owner, which dispatches ON_STOP shortly after the last activity stops.
        if (started > 0) {
            started--;
        }
    }
}
