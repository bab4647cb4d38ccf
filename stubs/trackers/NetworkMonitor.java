package trackers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for a library's network monitor: reads the active network and keeps the last state.
 */
public final class NetworkMonitor {

    public static final String TAG = "NetworkMonitor";

    public final ConnectivityManager connectivity;
    public NetworkInfo state;

    public NetworkMonitor(Context context) {
        connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public NetworkInfo readNetworkState() {
        return connectivity.getActiveNetworkInfo();
    }

    public void applyNetworkState(NetworkInfo state) {
        this.state = state;
    }
}
