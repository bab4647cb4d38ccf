/*
 * Robolectric test of the splash screen's timing, with the main looper's clock moved forward by
 * hand: at 4.9 seconds the splash must still be open with its progress bar at 90 or more, and by
 * 5.1 seconds it must have filled the bar to 100, be finishing and have started the main screen.
 */
package com.valrolio.usbotginspector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void opensMainScreenAfterFiveSecondsNotBefore() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Device.started();

        // idleFor advances the paused main looper's clock and runs only what is due, so 4900 ms
        // stays just short of the five-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertFalse(splash.isFinishing());
        assertFalse(Device.startedClasses().contains(USBOTGInspector.class.getName()));
        assertTrue(splash.progressBar.getProgress() >= 90);

        // 200 ms more brings the clock to 5100 ms, past five seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
        assertEquals(100, splash.progressBar.getProgress());
        assertTrue(Device.startedClasses().contains(USBOTGInspector.class.getName()));
    }
}
