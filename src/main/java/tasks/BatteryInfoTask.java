/*
 * Reads the stored level off the main thread in doInBackground. The level is then written to
 * txtvbatlevl in onPostExecute, which AsyncTask runs on the main thread, so the view is only
 * touched there.
 */
package tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.valrolio.usbotginspector.USBOTGInspector;

/**
 * Reads the battery level that the battery receiver stored in the preferences "level" and shows it
 * on the main screen.
 */
public final class BatteryInfoTask extends AsyncTask<Void, Void, String> {

    public final USBOTGInspector activity;

    public BatteryInfoTask(USBOTGInspector activity) {
        this.activity = activity;
    }

    @Override
    protected final String doInBackground(Void... params) {
        // Returns null when no level has been stored yet.
        return activity.getSharedPreferences("level", Context.MODE_PRIVATE).getString("level", null);
    }

    @Override
    protected final void onPostExecute(String level) {
        // Without a stored level the view keeps its current text; a stored "50" shows as "50%".
        if (level != null) {
            activity.txtvbatlevl.setText(level + "%");
        }
    }
}
