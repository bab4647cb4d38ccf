package o2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;

/**
 * Stand-in for two library helpers merged under one name: the ad SDK's initialisation (u) and
 * Material's theme colour lookup (q).
 */
public final class a_2 {

    /** The stand-in ad SDK needs no set-up: the listener is told on the main thread. */
    public static void u(Context context, Runnable listener) {
        new Handler(Looper.getMainLooper()).post(listener);
    }

    /** The colour that the view's theme gives the attribute. */
    public static int q(View view, int attr) {
        TypedValue value = new TypedValue();
        view.getContext().getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}
