package androidx.appcompat.widget;

import android.content.Context;

/**
 * Stand-in for the library's toolbar: N presents its expanded menu item.
 */
public class Toolbar extends android.widget.Toolbar {

    public h3_2 N;

    public Toolbar(Context context) {
        super(context);
    }
}
