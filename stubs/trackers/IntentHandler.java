package trackers;

import android.content.Intent;

/**
 * Stand-in for a library's broadcast handler, implemented by its caller.
 */
public interface IntentHandler {
    void handleIntent(Intent intent);
}
