package logging;

import android.util.Log;

/**
 * Stand-in for a library's shared log.
 */
public final class AppLog {

    private static final AppLog INSTANCE = new AppLog();

    public static AppLog getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
