package androidx.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the lifecycle library's lifecycle: addObserver adds an observer, removeObserver
 * removes one.
 */
public final class LifecycleRegistry {

    // Observers may remove themselves while they are told of an event.
    private final List<DefaultLifecycleObserver> observers = new CopyOnWriteArrayList<>();

    public void addObserver(DefaultLifecycleObserver observer) {
        // The observer is only added; the library's registry also brings a new observer up to the
        // current state at once, calling onStart if the owner is already started.
        observers.add(observer);
    }

    public void removeObserver(DefaultLifecycleObserver observer) {
        observers.remove(observer);
    }

    void dispatchForeground(LifecycleOwner owner) {
        for (DefaultLifecycleObserver observer : observers) {
            observer.onStart(owner);
        }
    }
}
