package androidx.lifecycle;

/**
 * Stand-in for the lifecycle library's lifecycle owner: g gives its lifecycle.
 */
public interface r_2 {
    LifecycleRegistry g();
}
