package o2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's initialisation (u).
 */
public final class a_2 {

    /** The stand-in ad SDK needs no set-up: the listener is told on the main thread. */
    public static void u(Context context, Runnable listener) {
        new Handler(Looper.getMainLooper()).post(listener);
    }
}
