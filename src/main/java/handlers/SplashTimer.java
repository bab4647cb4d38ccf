/*
 * Drives the Splash screen from a CountDownTimer. Each tick writes the elapsed percentage into
 * splash.progressCount and onto the bar. The finish forces 100, starts USBOTGInspector and
 * finishes the splash. splash.progressBar must be set before the first tick.
 */
package handlers;

import android.content.Intent;
import android.os.CountDownTimer;

import com.valrolio.usbotginspector.Splash;
import com.valrolio.usbotginspector.USBOTGInspector;

/**
 * Fills the splash progress bar while it counts down, then opens the main screen and closes the
 * splash.
 */
public final class SplashTimer extends CountDownTimer {

    public final Splash splash;
    public final long duration;

    public SplashTimer(Splash splash, long duration) {
        // A hundred ticks, one for each step of the progress bar.
        super(duration, duration / 100);
        this.splash = splash;
        this.duration = duration;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // The first tick comes from the looper, after onCreate has looked up progressBar.
        splash.progressCount = (int) ((duration - millisUntilFinished) * 100 / duration);
        splash.progressBar.setProgress(splash.progressCount);
    }

    @Override
    public final void onFinish() {
        // Set here because the ticks never report zero time left, so the last one leaves the bar
        // short of 100.
        splash.progressCount = 100;
        splash.progressBar.setProgress(splash.progressCount);
        // Finishing after the start takes the splash off the back stack, so back from the main
        // screen does not return to it.
        splash.startActivity(new Intent(splash, USBOTGInspector.class));
        splash.finish();
    }
}
