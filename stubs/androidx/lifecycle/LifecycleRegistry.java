package androidx.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the lifecycle library's lifecycle: a adds an observer, e removes one.
 */
public final class LifecycleRegistry {

    // Observers may remove themselves while they are told of an event.
    private final List<d_2> observers = new CopyOnWriteArrayList<>();

    public void a(d_2 observer) {
        observers.add(observer);
    }

    public void e(d_2 observer) {
        observers.remove(observer);
    }

    void dispatchForeground(r_2 owner) {
        for (d_2 observer : observers) {
            observer.f(owner);
        }
    }
}
