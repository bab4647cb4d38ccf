package app.battery;

import android.app.Activity;

import androidx.lifecycle.f0_2;

/**
 * Stand-in for the support library's activity base: an Activity that reports its starts and stops
 * to the process lifecycle owner, as the library's activity base does.
 */
public class p_2 extends Activity {

    @Override
    protected void onStart() {
        super.onStart();
        f0_2.k.activityStarted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        f0_2.k.activityStopped();
    }
}
