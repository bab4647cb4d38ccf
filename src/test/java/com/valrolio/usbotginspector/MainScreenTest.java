/*
 * Robolectric tests of the main screen: each one launches USBOTGInspector, feeds it broadcasts the
 * way the system would, and checks texts, drawables, saved preferences and started activities. A
 * sticky battery intent is stored before every test so it is waiting when the screen registers for
 * battery updates. Every broadcast is followed by idling the main looper, because receivers run
 * there and assertions made straight after sendBroadcast would otherwise read the old screen. Some
 * views are read through static fields of USBOTGInspector and others through the launched
 * instance.
 */
package com.valrolio.usbotginspector;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.usb.UsbManager;
import android.os.BatteryManager;
import android.os.Looper;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sent sticky so that a receiver registered later, during launch, is handed this intent at
     * once instead of waiting for a new broadcast.
     */
    @Before
    public void stickyBattery() {
        app.sendStickyBroadcast(Device.battery(50, 0, BatteryManager.BATTERY_HEALTH_GOOD));
    }

    /**
     * Builds the activity through create, start and resume, runs what that queued on the main
     * looper, and only then calls Device.started, so that call comes after anything the launch
     * itself set off.
     */
    private USBOTGInspector launch() {
        USBOTGInspector activity = Robolectric.buildActivity(USBOTGInspector.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Device.started();
        return activity;
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        // Robolectric delivers broadcasts on the main looper, so idling here makes the receivers
        // run before send returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsUsbHostSupport() {
        // The OTG check is tried both ways: with the USB host feature the screen shows otgy on
        // otgok, without it otgn on otgno.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_USB_HOST, true);
        USBOTGInspector activity = launch();
        assertEquals(app.getString(R.string.otgy), activity.txtvotg.getText().toString());
        assertEquals(R.drawable.otgok, Device.resId(activity.otgLayout.getBackground()));

        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_USB_HOST, false);
        // A new screen is launched after the flag is turned off, so the check runs again against
        // the changed package manager.
        activity = launch();
        assertEquals(app.getString(R.string.otgn), activity.txtvotg.getText().toString());
        assertEquals(R.drawable.otgno, Device.resId(activity.otgLayout.getBackground()));
    }

    @Test
    public void batteryBroadcastUpdatesScreenAndPreferences() {
        USBOTGInspector activity = launch();
        BatteryManager batteryManager = (BatteryManager) app.getSystemService(Context.BATTERY_SERVICE);
        // The charge counter is in microampere-hours, so 2,500,000 matches the 2500 mAh asserted
        // below; capacity is set to the same 20 percent the broadcast carries.
        shadowOf(batteryManager).setLongProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 2500000L);
        shadowOf(batteryManager).setLongProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 20L);

        // The second argument of Device.battery takes BatteryManager's plugged values, 0 for none,
        // 1 for AC and 2 for USB, as the charge-status texts in this test show; 0 gives the dash
        // and the discharge image.
        send(Device.battery(20, 0, BatteryManager.BATTERY_HEALTH_GOOD));
        assertEquals("2500 mAh", USBOTGInspector.currentText.getText().toString());
        assertEquals("Good", USBOTGInspector.healthText.getText().toString());
        assertEquals(Color.parseColor("#339900"), USBOTGInspector.healthText.getCurrentTextColor());
        assertEquals("Li-ion", activity.techText.getText().toString());
        assertEquals("31.2 °C", activity.tempText.getText().toString());
        assertEquals("3900 mV", activity.voltageText.getText().toString());
        assertEquals("-", activity.chargeStatusText.getText().toString());
        assertEquals(R.drawable.dischrg, Device.resId(USBOTGInspector.sourceImage.getDrawable()));
        // Across this test the level picks the voltmeter image: 20 gives bkvolt25, 45 bkvolt50, 70
        // bkvolt75 and 100 bkvolt100.
        assertEquals(R.drawable.bkvolt25, Device.resId(USBOTGInspector.voltmeterImage.getDrawable()));
        // Both values are saved as strings in the preferences file named level, under the keys
        // level and voltage.
        assertEquals("20", app.getSharedPreferences("level", 0).getString("level", null));
        assertEquals("3900 mV", app.getSharedPreferences("level", 0).getString("voltage", null));
        assertEquals("20%", activity.txtvbatlevl.getText().toString());

        send(Device.battery(45, 1, BatteryManager.BATTERY_HEALTH_DEAD));
        assertEquals("Dead", USBOTGInspector.healthText.getText().toString());
        // Dead health is drawn in red, against the green #339900 used for Good.
        assertEquals(Color.RED, USBOTGInspector.healthText.getCurrentTextColor());
        assertEquals("AC Source", activity.chargeStatusText.getText().toString());
        // Plugging into AC switches the source image to sect and lights both the sector and cable
        // backgrounds.
        assertEquals(R.drawable.sect, Device.resId(USBOTGInspector.sourceImage.getDrawable()));
        assertEquals(R.drawable.sectonn, Device.resId(USBOTGInspector.sectorLayout.getBackground()));
        assertEquals(R.drawable.cableok, Device.resId(USBOTGInspector.cableLayout.getBackground()));
        assertEquals(R.drawable.bkvolt50, Device.resId(USBOTGInspector.voltmeterImage.getDrawable()));

        // Cold keeps the colour of the update before.
        send(Device.battery(70, 2, BatteryManager.BATTERY_HEALTH_COLD));
        assertEquals("Cold", USBOTGInspector.healthText.getText().toString());
        assertEquals(Color.RED, USBOTGInspector.healthText.getCurrentTextColor());
        assertEquals("USB", activity.chargeStatusText.getText().toString());
        assertEquals(R.drawable.usb, Device.resId(USBOTGInspector.sourceImage.getDrawable()));
        assertEquals(R.drawable.bkvolt75, Device.resId(USBOTGInspector.voltmeterImage.getDrawable()));

        // Going back to unplugged at full charge turns the sector and cable backgrounds off again.
        send(Device.battery(100, 0, BatteryManager.BATTERY_HEALTH_OVERHEAT));
        assertEquals("Over Heat", USBOTGInspector.healthText.getText().toString());
        assertEquals(R.drawable.bkvolt100, Device.resId(USBOTGInspector.voltmeterImage.getDrawable()));
        assertEquals(R.drawable.sectoff, Device.resId(USBOTGInspector.sectorLayout.getBackground()));
        assertEquals(R.drawable.cable, Device.resId(USBOTGInspector.cableLayout.getBackground()));
        assertEquals("100%", activity.txtvbatlevl.getText().toString());

        // Destroying a second screen must leave exactly one battery-change receiver registered;
        // the screen launched at the start of this test is never destroyed.
        Robolectric.buildActivity(USBOTGInspector.class).setup().destroy();
        assertEquals(1, shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)).size());
    }

    @Test
    public void usbBroadcastsChangeBackgrounds() {
        launch();
        send(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED));
        assertEquals(R.drawable.usbon, Device.resId(USBOTGInspector.usbLayout.getBackground()));

        // A USB_STATE intent with connected set to true marks both the PC link and the cable as
        // connected.
        send(new Intent("android.hardware.usb.action.USB_STATE").putExtra("connected", true));
        assertEquals(R.drawable.pcon, Device.resId(USBOTGInspector.pcLayout.getBackground()));
        assertEquals(R.drawable.cableok, Device.resId(USBOTGInspector.cableLayout.getBackground()));

        // The same action without the connected extra is handled as a disconnect: PC, cable and
        // sector all go to their off drawables.
        send(new Intent("android.hardware.usb.action.USB_STATE"));
        assertEquals(R.drawable.pcof, Device.resId(USBOTGInspector.pcLayout.getBackground()));
        assertEquals(R.drawable.cable, Device.resId(USBOTGInspector.cableLayout.getBackground()));
        assertEquals(R.drawable.sectoff, Device.resId(USBOTGInspector.sectorLayout.getBackground()));

        // The cable is set back to cableok by hand because the previous step already left it
        // plain; only then does the detach's reset to cable show.
        USBOTGInspector.cableLayout.setBackgroundResource(R.drawable.cableok);
        send(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED));
        assertEquals(R.drawable.usbof, Device.resId(USBOTGInspector.usbLayout.getBackground()));
        assertEquals(R.drawable.cable, Device.resId(USBOTGInspector.cableLayout.getBackground()));
    }

    @Test
    public void touchesOpenPhoneInfoAndAbout() {
        launch();
        Device.tap(USBOTGInspector.infoLayout);
        // Each tap must start exactly one activity: the info area opens AbbPhone and the about
        // area opens OtgusbAbb.
        assertEquals(Collections.singletonList(AbbPhone.class.getName()), Device.startedClasses());
        Device.tap(USBOTGInspector.abbLayout);
        assertEquals(Collections.singletonList(OtgusbAbb.class.getName()), Device.startedClasses());
    }
}
