/*
 * Gathers device, display, locale, memory, battery, network and storage details when the screen is
 * created and shows them two ways: a list built from a key/value map and three text blocks. The
 * same entry list feeds both InfoListAdapter and ItemClickDispatcher, so a clicked position maps
 * to the entry the adapter shows. The copy, share and back views get PhoneInfoTouchListener
 * instances told apart by an integer code. Storage figures in megabytes are also written into
 * StorageCircleView fields, and invalidate then makes it redraw.
 */
package com.valrolio.usbotginspector;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.battery.InfoListAdapter;
import app.battery.ItemClickDispatcher;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import handlers.PhoneInfoTouchListener;

public class AbbPhone extends AppCompatActivity {

    public ListView infoList;
    public TextView deviceInfo, networkInfo, storageInfo, miscInfo;
    public RelativeLayout backLayout, shareLayout, copyLayout;
    public StorageCircleView storageCircle;
    public String shareText;
    public String copyText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phninfo);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        backLayout = findViewById(R.id.laybak);
        infoList = findViewById(R.id.list_view);
        shareLayout = findViewById(R.id.layshare);
        copyLayout = findViewById(R.id.laycpy);
        miscInfo = findViewById(R.id.txtvminf);
        // Share starts disabled and gets a separate background resource.
        shareLayout.setEnabled(false);
        shareLayout.setBackgroundResource(R.drawable.infshrek);

        // A HashMap keeps no insertion order, so list rows follow the map's iteration order, not
        // the order of the put calls.
        Map<String, Object> deviceFeatures = new HashMap<>();

        deviceFeatures.put("Manufacturer", Build.MANUFACTURER);
        deviceFeatures.put("Model", Build.MODEL);
        deviceFeatures.put("Brand", Build.BRAND);
        deviceFeatures.put("Product", Build.PRODUCT);
        deviceFeatures.put("OS Version", Build.VERSION.RELEASE);
        // Values are of mixed types (String, Integer, Long, Float, Boolean), boxed as Object for
        // the adapter.
        deviceFeatures.put("SDK Version", Build.VERSION.SDK_INT);
        deviceFeatures.put("Device Name", Build.DEVICE);
        deviceFeatures.put("Device ID", Build.ID);
        deviceFeatures.put("Hardware", Build.HARDWARE);
        deviceFeatures.put("Board", Build.BOARD);
        deviceFeatures.put("Display", Build.DISPLAY);
        deviceFeatures.put("Fingerprint", Build.FINGERPRINT);
        deviceFeatures.put("Host", Build.HOST);
        // The first entry of SUPPORTED_ABIS is the device's most preferred ABI.
        deviceFeatures.put("CPU ABI", Build.SUPPORTED_ABIS[0]);
        deviceFeatures.put("Bootloader", Build.BOOTLOADER);
        deviceFeatures.put("Build Tags", Build.TAGS);
        deviceFeatures.put("Build Type", Build.TYPE);
        // Build time is stored as raw milliseconds since the epoch, not as a formatted date.
        deviceFeatures.put("Build Time", Build.TIME);

        // Get screen properties
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The screen entries are added only when the window service is available.
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            deviceFeatures.put("Screen Height", displayMetrics.heightPixels);
            deviceFeatures.put("Screen Width", displayMetrics.widthPixels);
            deviceFeatures.put("Screen Density", displayMetrics.density);
        }

        // Get locale information
        deviceFeatures.put("Language", Locale.getDefault().getLanguage());
        deviceFeatures.put("Country", Locale.getDefault().getCountry());

        // Get memory information
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            activityManager.getMemoryInfo(memoryInfo);
            deviceFeatures.put("Total Memory (bytes)", memoryInfo.totalMem);
            deviceFeatures.put("Available Memory (bytes)", memoryInfo.availMem);
        }

        // Get battery information
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Passing a null receiver returns the last sticky battery broadcast without registering
        // anything; if it is null, all battery entries are left out.
        Intent batteryStatus = registerReceiver(null, ifilter);

        if (batteryStatus != null) {
            int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // Level divided by scale, then times 100: level 45 of scale 100 gives 0.45, stored as
            // 45.0.
            float batteryPct = level / (float) scale;
            deviceFeatures.put("Battery Percentage", batteryPct * 100); // Convert to percentage

            // Get charging status
            int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // A full battery counts as charging as well.
            boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL;
            deviceFeatures.put("Is Charging", isCharging);
        }

        // One list serves both the adapter and the click dispatcher, so their positions line up.
        List<Map.Entry<String, Object>> entries = new ArrayList<>(deviceFeatures.entrySet());
        InfoListAdapter listAdapter = new InfoListAdapter(this, entries);
        infoList.setAdapter(listAdapter);

        // Initialize StorageCircleView
        storageCircle = findViewById(R.id.storageCircleView);

// Set item click listener
        infoList.setOnItemClickListener(new ItemClickDispatcher(this, 2, entries));
// Set touch listeners
        copyLayout.setOnTouchListener(new PhoneInfoTouchListener(this, 0));
        // The integer tells the shared listener class which layout it is attached to: 0 copy, 1
        // share, 2 back.
        shareLayout.setOnTouchListener(new PhoneInfoTouchListener(this, 1));
        backLayout.setOnTouchListener(new PhoneInfoTouchListener(this, 2));

        deviceInfo = findViewById(R.id.device_info);
        networkInfo = findViewById(R.id.network_info);
        storageInfo = findViewById(R.id.storage_info);

        // Device information
        String deviceInfoText = "Manufacturer: " + Build.MANUFACTURER + "\n" +
                "Model: " + Build.MODEL + "\n" +
                "Brand: " + Build.BRAND + "\n" +
                "Device: " + Build.DEVICE + "\n" +
                "Android Version: " + Build.VERSION.RELEASE + "\n" +
                "SDK Version: " + Build.VERSION.SDK_INT;
        deviceInfo.setText(deviceInfoText);

        // Network information
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which the next line
        // shows as "No Connection".
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        String networkType = activeNetwork != null && activeNetwork.isConnectedOrConnecting() ? activeNetwork.getTypeName() : "No Connection";

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String networkInfoText = "Network Type: " + networkType + "\n" +
                "Network Operator: " + telephonyManager.getNetworkOperatorName() + "\n" +
                "SIM Operator: " + telephonyManager.getSimOperatorName();
        networkInfo.setText(networkInfoText);

        // Storage information
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Block size times total block count gives the total capacity. 4096 × 15,000,000 bytes
        // gives 58,593 MB, because integer division truncates.
        long totalBytes = stat.getBlockSizeLong() * stat.getBlockCountLong();
        long totalMegabytes = totalBytes / (1024 * 1024);

        // Counts only the blocks available to this app; for example, 4096 × 2,000,000 bytes gives
        // 7,812 MB after 7,812.5 is truncated.
        long availableBytes = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
        long availableMegabytes = availableBytes / (1024 * 1024);

        String storageInfoText = "Total Storage: " + totalMegabytes + " MB\n" +
                "Available Storage: " + availableMegabytes + " MB";
        storageInfo.setText(storageInfoText);

        // The view's fields are set directly, so invalidate is needed to trigger onDraw with the
        // new values.
        storageCircle.totalStorage = totalMegabytes;
        storageCircle.availableStorage = availableMegabytes;
        storageCircle.invalidate();

    }

}
