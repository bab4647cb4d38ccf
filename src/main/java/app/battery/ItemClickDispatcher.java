package app.battery;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.DropdownPopup;

import com.valrolio.usbotginspector.AbbPhone;
import com.valrolio.usbotginspector.R;

import java.util.List;
import java.util.Map;

/**
 * kind selects the types: 0 means owner is DialogParams and data is DialogHost, 1 means owner is
 * DropdownPopup, and any other value means owner is AbbPhone and data is the entry list.
 */
public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {

    public final Object data;

    public final int kind;

    public final Object owner;

    public ItemClickDispatcher(Object owner, int kind, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (kind) {
            // The listener runs before any close, so it still receives the open dialog. Closing
            // happens only when dismissOnClick is false.
            case 0:
                ((DialogParams) owner).listener.onClick(((DialogHost) data).dialog, position);
                if (!((DialogParams) owner).dismissOnClick) {
                    ((DialogHost) data).dialog.close();
                }
                break;
            // performItemClick is called only when a listener is set. The popup is dismissed
            // either way.
            case 1:
                ((DropdownPopup) owner).spinner.setSelection(position);
                AdapterView spinner = ((DropdownPopup) owner).spinner;
                if (spinner.getOnItemClickListener() != null) {
                    spinner.performItemClick(view, position, ((DropdownPopup) owner).adapter.getItemId(position));
                }

                ((DropdownPopup) owner).dismiss();
                break;
            default:
                // position indexes data directly, so data must be the same list the adapter shows.
                // An entry ("Cores", 8) sets both copyText and shareText to "Cores: 8" and enables
                // sharing.
                Map.Entry<String, ?> entry = ((List<Map.Entry<String, ?>>) data).get(position);
                String key = entry.getKey();
                Object value = entry.getValue();

                ((AbbPhone) owner).copyText = key + ": " + value;
                ((AbbPhone) owner).miscInfo.setText(((AbbPhone) owner).copyText);

                ((AbbPhone) owner).shareLayout.setEnabled(true);
                ((AbbPhone) owner).shareLayout.setBackgroundResource(R.drawable.infshre);

                ((AbbPhone) owner).shareText = key + ": " + value;
                break;
        }
    }
}
