/*
 * Robolectric tests of the main screen's ads and consent flow. Each test starts USBOTGInspector
 * through launchAndAwaitConsent, which waits for the consent request on statusManager's executor
 * and then drains the main looper so the request's callbacks have run. Form availability is
 * controlled by replacing formData on the shared FormLoader taken from ConsentComponent in setUp.
 * The pending form is found by scanning the main looper queue for a RunnableDispatcher, and
 * outcomes are read back from the "Consent" log tag. Timeouts are driven with idleFor on the main
 * looper, so no real time passes.
 */
package com.valrolio.usbotginspector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.BatteryManager;
import android.os.Looper;
import android.os.Message;


import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import adclient.RemoteService;
import adview.AdHolder;
import app.battery.RunnableDispatcher;
import sdk.ConsentComponent;
import sdk.FormData;
import sdk.FormLoader;
import sdk.FormSession;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * The form the replaced supplier returns; its html and baseUrl are what the form's web view
     * must receive.
     */
    private final FormData form = new FormData("https://consent.example/", "<p>Consent</p>");
    private FormLoader loader;

    @Before
    public void setUp() {
        // A sticky battery intent (level 50, unplugged, good health) is sent before each test, so
        // a receiver registered for battery changes gets it at once.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(Device.battery(50, 0, BatteryManager.BATTERY_HEALTH_GOOD));
        // The activity is expected to use this same loader, which is why replacing its formData
        // changes what the consent flow can build.
        loader = ConsentComponent.get(RuntimeEnvironment.getApplication()).formLoader.get();
    }

    private static USBOTGInspector launchAndAwaitConsent(ActivityController<USBOTGInspector> controller) throws Exception {
        // setup() takes the activity through create, start, resume and visible.
        USBOTGInspector activity = controller.setup().get();
        // An empty task queued behind the consent request on the same executor is waited on, so
        // the request's work is done before the looper is drained.
        activity.statusManager.runner.executor.submit(() -> { }).get();
        // idle() runs what is due now, including the request's result posted to the main thread,
        // but leaves the delayed form timeout queued.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The form whose ten-second timeout waits on the main looper, if any. */
    private static FormSession pendingForm() {
        // mMessages is the head of MessageQueue's private linked list of pending messages, read by
        // reflection because the queue offers no public way to list them.
        Message head = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        for (Message m = head; m != null; m = ReflectionHelpers.getField(m, "next")) {
            // The first RunnableDispatcher in the queue is returned and its target is cast to
            // FormSession.
            if (m.getCallback() instanceof RunnableDispatcher) {
                return (FormSession) ((RunnableDispatcher) m.getCallback()).target;
            }
        }
        // null means no timeout is pending, for example when loadAd found no form.
        return null;
    }

    /**
     * Keeps every "Consent" message in logging order, so a test can compare the whole sequence and
     * see that nothing extra was logged.
     */
    private static List<String> consentLogs() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Consent")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void bannerFollowsActivityLifecycle() throws Exception {
        ActivityController<USBOTGInspector> controller = Robolectric.buildActivity(USBOTGInspector.class);
        USBOTGInspector activity = launchAndAwaitConsent(controller);
        // The banner must be the container's first child and the same object the activity keeps as
        // adService.
        AdHolder banner = (AdHolder) activity.mAdView.getChildAt(0);
        assertSame(banner, activity.adService);
        RemoteService service = banner.client.service;

        // Pausing the activity pauses the banner's remote service and resuming resumes it; after
        // destroy the container is empty.
        controller.pause();
        assertTrue(service.paused);
        controller.resume();
        assertFalse(service.paused);
        controller.pause().stop().destroy();
        assertEquals(0, activity.mAdView.getChildCount());
    }

    @Test
    public void consentRequestRunsOffMainThreadAndItsFormLoads() throws Exception {
        // A thread-safe list, because the supplier is called from both the executor thread and the
        // main thread.
        List<Thread> threads = new CopyOnWriteArrayList<>();
        loader.formData = () -> {
            threads.add(Thread.currentThread());
            return form;
        };
        launchAndAwaitConsent(Robolectric.buildActivity(USBOTGInspector.class));
        // The request asks off the main thread; its callback, on it, loads the form.
        assertEquals(2, threads.size());
        assertNotSame(Looper.getMainLooper().getThread(), threads.get(0));
        assertSame(Looper.getMainLooper().getThread(), threads.get(1));

        // The pending timeout's form has loaded exactly the form's html under its baseUrl.
        FormSession session = pendingForm();
        assertEquals(form.html, shadowOf(session.webView).getLastLoadDataWithBaseURL().data);
        assertEquals(form.baseUrl, shadowOf(session.webView).getLastLoadDataWithBaseURL().baseUrl);
        // Reporting the page finished marks the form loaded. Idling ten seconds then shows the
        // timeout no longer fails it, since the only "Consent" log is the load message.
        shadowOf(session.webView).getWebViewClient().onPageFinished(session.webView, form.baseUrl);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(List.of("Consent form loaded from " + form.baseUrl), consentLogs());
    }

    @Test
    public void loadAdWithoutFormLoadsNothingAndUnloadedFormTimesOut() throws Exception {
        USBOTGInspector activity = launchAndAwaitConsent(Robolectric.buildActivity(USBOTGInspector.class));
        // With the default loader no form is available, so loadAd logs error 3 and queues no
        // timeout.
        assertFalse(activity.statusManager.formAvailable);
        activity.loadAd();
        assertNull(pendingForm());
        String noForm = "Consent error 3: No available form can be built.";
        assertEquals(List.of(noForm), consentLogs());

        // Once a form can be built, loadAd queues its timeout. At 9900 ms nothing has failed, and
        // the next 100 ms reaches the ten-second mark and logs error 4 after the earlier error 3.
        loader.formData = () -> form;
        activity.loadAd();
        assertNotNull(pendingForm());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9900));
        assertEquals(List.of(noForm), consentLogs());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(List.of(noForm, "Consent error 4: Web view timed out."), consentLogs());
    }
}
