package androidx.lifecycle;

/**
 * Stand-in for the lifecycle library's default observer: one method per lifecycle event. The
 * process owner, ProcessLifecycleOwner, calls onStart when the app comes to the foreground.
 */
public interface DefaultLifecycleObserver {
    void a(LifecycleOwner owner);

    void b(LifecycleOwner owner);

    void c(LifecycleOwner owner);

    void d(LifecycleOwner owner);

    void e(LifecycleOwner owner);

    /**
     * Every method here is abstract, so an implementer must define all six, whereas the lifecycle
     * library gives each method of this interface an empty default body.
     */
    void onStart(LifecycleOwner owner);
}
