/*
 * Logs at debug level under the tag "Ads" which caller the ad SDK initialised for; any kind other
 * than 0 is reported as the application.
 */
package support;

import android.util.Log;

/**
 * Told when the ad SDK has initialised: kind 0 from the main screen, 1 from the application.
 */
public final class AdInitCallback implements Runnable {

    public final int kind;

    public AdInitCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        Log.d("Ads", "Ad SDK initialised for the " + (kind == 0 ? "main screen" : "application"));
    }
}
