/*
 * Routes each received broadcast to one of four handlers, chosen by a kind code fixed at
 * construction. Kind 0 calls update on a StatusUpdater and ignores the intent. Kind 1 passes
 * non-null intents to an IntentHandler. Kind 2 acts only on connectivity-change broadcasts,
 * re-reading and applying network state on a NetworkMonitor. Any other kind treats the intent as a
 * battery-status broadcast: it refreshes the inspector activity's views, stores the level and
 * voltage in preferences, and starts a BatteryInfoTask.
 */
package app.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.BatteryManager;

import com.valrolio.usbotginspector.R;
import com.valrolio.usbotginspector.USBOTGInspector;
import logging.AppLog;
import sdk.StatusUpdater;
import trackers.IntentHandler;
import trackers.NetworkMonitor;
import tasks.BatteryInfoTask;

public final class DispatchReceiver extends BroadcastReceiver {

    /**
     * Receives the call for the chosen branch; each branch casts it without a check, so a type
     * that does not match kind throws ClassCastException on the first broadcast.
     */
    public final Object target;

    /**
     * @param kind 0 = StatusUpdater.update, 1 = IntentHandler.handleIntent, 2 = NetworkMonitor, any other value = battery status (target = USBOTGInspector)
     */
    public DispatchReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every value other than 0, 1 and 2 falls into the battery branch, so a mistyped code silently
     * becomes a battery receiver.
     */
    public final int kind;

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            // The intent is never read here, so this case runs even when the intent is null.
            case 0: {
                ((StatusUpdater)target).update();
                break;
            }
            case 1: {
                if (intent != null) {
                    ((IntentHandler)target).handleIntent(intent);
                }
                break;
            }
            // The three early breaks drop null intents, intents without an action, and any other
            // action, so only the connectivity-change broadcast triggers a re-read.
            case 2: {
                if (intent == null) {
                    break;
                }
                if (intent.getAction() == null) {
                    break;
                }
                if (!intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    break;
                }
                AppLog.getInstance().log(NetworkMonitor.TAG, "Network broadcast received");
                NetworkMonitor monitor = (NetworkMonitor)target;
                // The state comes from the monitor's own read at receive time, not from the
                // intent's extras.
                monitor.applyNetworkState(monitor.readNetworkState());
                break;
            }
            default: {
                // Battery status update for the inspector screen.
                USBOTGInspector activity = (USBOTGInspector)target;
                // Unlike the other cases, this branch does not check the intent for null. A
                // missing level defaults to 0, which later matches no voltmeter range.
                activity.batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                Context ctx = activity.appContext;
                String healthText = "";
                String technologyText = "";
                String temperatureText = "";
                String voltageText = "";
                String chargingText = null;
                // A missing extra gives -1, which falls through to "Unspecified". "Cold" sets no
                // colour, so the text keeps the colour from the previous update.
                int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
                if (health == BatteryManager.BATTERY_HEALTH_COLD) {
                    healthText = "Cold";
                } else if (health == BatteryManager.BATTERY_HEALTH_GOOD) {
                    healthText = "Good";
                    USBOTGInspector.healthText.setTextColor(Color.parseColor("#339900"));
                } else if (health == BatteryManager.BATTERY_HEALTH_DEAD) {
                    healthText = "Dead";
                    USBOTGInspector.healthText.setTextColor(Color.parseColor("#FF0000"));
                } else if (health == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE) {
                    healthText = "Over Voltage";
                    USBOTGInspector.healthText.setTextColor(Color.parseColor("#FF9900"));
                } else if (health == BatteryManager.BATTERY_HEALTH_OVERHEAT) {
                    healthText = "Over Heat";
                    USBOTGInspector.healthText.setTextColor(Color.parseColor("#FF9900"));
                } else {
                    healthText = "Unspecified";
                    USBOTGInspector.healthText.setTextColor(Color.parseColor("#33C6FD"));
                }
                USBOTGInspector.healthText.setText("" + healthText);
                technologyText = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
                // The extra is in tenths of a degree: 315 becomes 31.5 °C, and a missing value
                // shows -0.1 °C.
                temperatureText = (float)intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1)/10 + " °C";
                activity.techText.setText("" + technologyText);
                activity.tempText.setText("" + temperatureText);
                voltageText = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1) + " mV";
                activity.voltageText.setText("" + voltageText);
                // A plug value of 0 means battery power. Any other unmatched value, including a
                // missing -1, leaves chargingText null and the images untouched. USB swaps only
                // the source image and keeps the earlier sector and cable backgrounds.
                int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                if (plugged == 0) {
                    chargingText = "-";
                    USBOTGInspector.sourceImage.setImageResource(R.drawable.dischrg);
                    USBOTGInspector.sectorLayout.setBackgroundResource(R.drawable.sectoff);
                    USBOTGInspector.cableLayout.setBackgroundResource(R.drawable.cable);
                } else if (plugged == BatteryManager.BATTERY_PLUGGED_AC) {
                    chargingText = "AC Source";
                    USBOTGInspector.sourceImage.setImageResource(R.drawable.sect);
                    USBOTGInspector.sectorLayout.setBackgroundResource(R.drawable.sectonn);
                    USBOTGInspector.cableLayout.setBackgroundResource(R.drawable.cableok);
                } else if (plugged == BatteryManager.BATTERY_PLUGGED_USB) {
                    chargingText = "USB";
                    USBOTGInspector.sourceImage.setImageResource(R.drawable.usb);
                }
                activity.chargeStatusText.setText(chargingText);
                // Both values are stored as strings in the "level" file, with the voltage carrying
                // its " mV" suffix. Each write uses its own editor and asynchronous apply.
                SharedPreferences preferences = activity.getSharedPreferences("level", Context.MODE_PRIVATE);
                preferences.edit().putString("level", "" + activity.batteryLevel).apply();
                preferences.edit().putString("voltage", "" + intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1) + " mV").apply();
                BatteryManager bm = (BatteryManager) ctx.getSystemService(Context.BATTERY_SERVICE);
                // The charge counter is in microampere-hours.
                long chargeCounter = bm.getLongProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER) / 1000;
                USBOTGInspector.currentText.setText("" + chargeCounter + " mAh");
                new BatteryInfoTask(activity).execute();
                // Each quarter of a 0–100 level maps to one image: 60 selects bkvolt75. A level of
                // 0 or above 100 sets no image, so the previous image stays.
                if (activity.batteryLevel > 0 && activity.batteryLevel <= 25) {
                    USBOTGInspector.voltmeterImage.setImageResource(R.drawable.bkvolt25);
                } else if (activity.batteryLevel > 25 && activity.batteryLevel <= 50) {
                    USBOTGInspector.voltmeterImage.setImageResource(R.drawable.bkvolt50);
                } else if (activity.batteryLevel > 50 && activity.batteryLevel <= 75) {
                    USBOTGInspector.voltmeterImage.setImageResource(R.drawable.bkvolt75);
                } else if (activity.batteryLevel > 75 && activity.batteryLevel <= 100) {
                    USBOTGInspector.voltmeterImage.setImageResource(R.drawable.bkvolt100);
                }
                break;
            }
        }
    }
}
