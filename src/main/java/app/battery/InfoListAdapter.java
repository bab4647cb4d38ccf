/*
 * Shows each key-value entry of a list as one row of the item_device_info layout, with the text
 * "key: value" beside an icon. ArrayAdapter is given the same list as items, so the row count and
 * positions it uses match what getView reads.
 */
package app.battery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrolio.usbotginspector.R;

import java.util.List;
import java.util.Map;

public final class InfoListAdapter extends ArrayAdapter<Map.Entry<String, ?>> {

    public final Context context;

    public final List<Map.Entry<String, ?>> items;

    public InfoListAdapter(Context context, List items) {
        super(context, R.layout.item_device_info, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row passed in as convertView is reused; a new one is inflated only when it is
        // null, and attaching it is left to the parent.
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_device_info, parent, false);
        }

        ImageView infoIconImageView = view.findViewById(R.id.info_icon);
        TextView infoTextTextView = view.findViewById(R.id.info_text);

        Map.Entry<String, ?> entry = items.get(position);
        infoTextTextView.setText(entry.getKey() + ": " + entry.getValue());

        // Every row gets the same drawable, whatever its entry holds.
        infoIconImageView.setImageResource(R.drawable.non);

        return view;
    }
}
