package app.battery;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the library's action mode bar: reset takes away the mode's views.
 */
public final class ModeView extends LinearLayout {

    public ModeView(Context context) {
        super(context);
    }

    public void reset() {
        removeAllViews();
    }
}
