package androidx.lifecycle;

/**
 * Stand-in for the lifecycle library's default observer: one method per lifecycle event. The
 * process owner f0_2 calls f when the app comes to the foreground.
 */
public interface d_2 {
    void a(r_2 owner);

    void b(r_2 owner);

    void c(r_2 owner);

    void d(r_2 owner);

    void e(r_2 owner);

    void f(r_2 owner);
}
