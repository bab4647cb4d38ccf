package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

/**
 * Stand-in for the library's spinner dropdown popup: J is its spinner, G its adapter.
 */
public final class u0_2 extends ListPopupWindow {

    public AdapterView J;
    public ListAdapter G;

    public u0_2(Context context) {
        super(context);
    }
}
