package e0;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Stand-in for the library's view helper state: its map of views to their animators.
 */
public final class t0_2 {

    public static final WeakHashMap<View, Object> a = new WeakHashMap<>();
}
