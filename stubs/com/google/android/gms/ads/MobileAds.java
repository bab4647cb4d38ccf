package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's initialisation.
 */
public final class MobileAds {

    /** The stand-in ad SDK needs no set-up: the listener is told on the main thread. */
    public static void initialize(Context context, Runnable listener) {
        // The context is unused and the listener gets no status, while the SDK's completion
        // listener receives an initialisation status.
        new Handler(Looper.getMainLooper()).post(listener);
    }
}
