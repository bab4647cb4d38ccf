package core;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Stand-in for a library's map of views to their animators.
 */
public final class ViewRegistry {

    public static final WeakHashMap<View, Object> views = new WeakHashMap<>();
}
