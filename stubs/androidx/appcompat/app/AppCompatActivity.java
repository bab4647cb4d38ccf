package androidx.appcompat.app;

import android.app.Activity;

import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Stand-in for the support library's activity base: an Activity that reports its starts and stops
 * to the process lifecycle owner, as the library's activity base does.
 */
public class AppCompatActivity extends Activity {

    @Override
    protected void onStart() {
        super.onStart();
        // Only activities built on this class are counted here, whereas the library's process
        // owner hears of every activity in the app through lifecycle callbacks.
        ProcessLifecycleOwner.instance.activityStarted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ProcessLifecycleOwner.instance.activityStopped();
    }
}
