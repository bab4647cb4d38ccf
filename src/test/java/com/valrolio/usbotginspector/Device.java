/*
 * Static helpers shared by the tests for acting as the device or the user would. They build a
 * battery-changed intent with fixed scale, voltage, temperature and technology, and drain the
 * activity starts Robolectric recorded. They also tap a view with a down and an up event, and read
 * the resource id a drawable was made from.
 */
package com.valrolio.usbotginspector;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** What the tests do as a device or a user would. */
final class Device {

    /**
     * The level is out of a scale of 100, so level 50 is 50 percent. Voltage 3900 mV and
     * temperature 312 (31.2 degrees) are fixed.
     */
    static Intent battery(int level, int plugged, int health) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_HEALTH, health)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 3900)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
    }

    /** Takes the intents of the activities started so far, in the order they were started. */
    static List<Intent> started() {
        List<Intent> intents = new ArrayList<>();
        Intent next;
        // getNextStartedActivity removes and returns the most recent start, so the loop empties
        // the record. Inserting each at index 0 turns that back into start order.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            intents.add(0, next);
        }
        return intents;
    }

    /**
     * Drains through started, so calling it also clears the recorded starts.
     */
    static List<String> startedClasses() {
        List<String> names = new ArrayList<>();
        for (Intent intent : started()) {
            names.add(intent.getComponent().getClassName());
        }
        return names;
    }

    static boolean tap(View view) {
        // The down event goes first, as in a real touch, because the listeners act on the up
        // event. Times 0 and 10 and position (0, 0) are placeholders. The result is whether the up
        // event was handled.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        return view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    static int resId(Drawable drawable) {
        // Relies on Robolectric having recorded the resource the drawable was loaded from.
        return shadowOf(drawable).getCreatedFromResId();
    }
}
