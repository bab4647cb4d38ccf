package logging;

import android.util.Log;

/**
 * Stand-in for the ad SDK's logger.
 */
public final class Logger {

    public static void log(Throwable error) {
        Log.w("Ads", "Ad service call failed", error);
    }
}
