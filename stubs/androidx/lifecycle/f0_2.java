package androidx.lifecycle;

/**
 * Stand-in for the lifecycle library's process lifecycle owner (k). Activity bases report their
 * starts and stops to it; when an activity starts while none was started, the app has come to the
 * foreground and the observers of its lifecycle (h) are told through f.
 */
public final class f0_2 implements r_2 {

    public static final f0_2 k = new f0_2();

    public final LifecycleRegistry h = new LifecycleRegistry();

    private int started;

    @Override
    public LifecycleRegistry g() {
        return h;
    }

    public void activityStarted() {
        if (started++ == 0) {
            h.dispatchForeground(this);
        }
    }

    public void activityStopped() {
        if (started > 0) {
            started--;
        }
    }
}
