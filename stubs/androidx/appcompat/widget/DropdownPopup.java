package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

/**
 * Stand-in for the library's spinner dropdown popup: its spinner and its adapter.
 */
public final class DropdownPopup extends ListPopupWindow {

    public AdapterView spinner;
    public ListAdapter adapter;

    public DropdownPopup(Context context) {
        super(context);
    }
}
