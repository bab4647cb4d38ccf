package core;

import android.view.View;

/**
 * Stand-in for a library's view helper: refresh asks the view to apply its window insets again.
 */
public final class ViewStore {

    public static void refresh(View view) {
        view.requestApplyInsets();
    }
}
