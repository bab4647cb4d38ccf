package androidx.appcompat.widget;

import android.content.Context;

/**
 * Stand-in for the library's toolbar: its presenter of the expanded menu item.
 */
public class Toolbar extends android.widget.Toolbar {

    public ExpandedActionViewMenuPresenter expandedMenuPresenter;

    public Toolbar(Context context) {
        super(context);
    }
}
