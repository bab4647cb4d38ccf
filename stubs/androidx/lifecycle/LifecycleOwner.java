package androidx.lifecycle;

/**
 * Stand-in for the lifecycle library's lifecycle owner: getLifecycle gives its lifecycle.
 */
public interface LifecycleOwner {
    LifecycleRegistry getLifecycle();
}
