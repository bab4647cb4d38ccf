/*
 * Follows the app-open ad through one cycle. Setting up the about screen shows an ad, and closing
 * the ad clears adManager.adShowing. Coming back from the ad shows no new one, while a later stop
 * and restart of the about screen shows it again. Started activities are drained with
 * Device.started, so each check sees only what began since the previous drain.
 */
package com.valrolio.usbotginspector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import adview.AdActivity;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    @Test
    public void adShowsEachTimeTheAppComesToTheForeground() {
        // The application object holds adManager and currentActivity, which the test inspects
        // directly.
        UsbOtgCle app = (UsbOtgCle) RuntimeEnvironment.getApplication();
        ActivityController<OtgusbAbb> about = Robolectric.buildActivity(OtgusbAbb.class).setup();
        // Setting up the about screen alone is enough to mark an ad as showing and start
        // AdActivity as the first recorded intent.
        assertTrue(app.adManager.adShowing);
        List<Intent> started = Device.started();
        assertEquals(AdActivity.class.getName(), started.get(0).getComponent().getClassName());

        // The ad starts over the about screen; its own start is not recorded.
        ActivityController<AdActivity> ad = Robolectric.buildActivity(AdActivity.class, started.get(0)).setup();
        // Stopping the about screen while the ad covers it must leave currentActivity on the about
        // screen.
        about.pause().stop();
        assertSame(about.get(), app.currentActivity);

        // A touch closes the ad; the return to the about screen brings no second ad.
        ((ViewGroup) ad.get().findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Clicking the ad's first content view finishes the ad and runs its close action, which
        // clears adShowing.
        assertTrue(ad.get().isFinishing());
        assertFalse(app.adManager.adShowing);
        about.restart().resume();
        ad.pause().stop().destroy();
        // Resuming after the ad starts nothing, so returning from the ad does not count as coming
        // to the foreground.
        assertEquals(Collections.emptyList(), Device.started());

        // Leaving the app and coming back shows the ad again.
        about.pause().stop();
        // A stop and restart with no ad in between counts as a return to the foreground and starts
        // AdActivity exactly once.
        about.restart().resume();
        assertTrue(app.adManager.adShowing);
        assertEquals(Collections.singletonList(AdActivity.class.getName()), Device.startedClasses());
    }
}
