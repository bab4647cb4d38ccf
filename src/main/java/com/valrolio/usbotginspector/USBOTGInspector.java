/*
 * Shows the phone's USB and battery state on one portrait screen and runs an ad and consent flow
 * beside it. onCreate binds the views, many into static fields that UsbBroadcastReceiver later
 * writes. It then shows OTG support, reads the battery level once, and registers one receiver for
 * USB events and one for battery changes. The pause, resume and destroy callbacks are passed on to
 * the ad service when adService is set, and onDestroy unregisters both receivers. loadAd builds
 * and loads the consent form on the main thread.
 */
package com.valrolio.usbotginspector;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.battery.BaseActivity;
import app.battery.DispatchReceiver;
import app.battery.RunnableDispatcher;

import adclient.RemoteService;

import core.LoadTask;

import tasks.TaskRunner;

import com.google.android.gms.ads.MobileAds;

import logging.Logger;

import request.RequestParams;

import sdk.ConsentComponent;
import sdk.ConsentError;
import sdk.FormLoader;
import sdk.FormSession;
import sdk.LoadCallback;
import sdk.FormBinder;
import sdk.FormComponent;
import sdk.FormData;
import sdk.FormWebView;
import sdk.MainThread;
import sdk.StatusUpdater;
import sdk.WebClient;

import adview.AdHolder;

import support.AdInitCallback;
import support.AdLoadCallback;
import support.ConsentFailureCallback;
import support.TouchListener;

public class USBOTGInspector extends BaseActivity {

    /**
     * The static views are shared with UsbBroadcastReceiver, which reaches them through the class;
     * they hold whatever the latest onCreate assigned.
     */
    public static ImageView sourceImage;
    public static ImageView voltmeterImage;
    public static RelativeLayout usbLayout;
    public static RelativeLayout pcLayout;
    public RelativeLayout otgLayout;
    public TextView chargeStatusText, techText, tempText, voltageText;
    public TextView txtvotg, txtvbatlevl;
    public static RelativeLayout cableLayout;
    public static RelativeLayout sectorLayout;
    public int batteryLevel = 0;
    public static RelativeLayout abbLayout;
    public static RelativeLayout infoLayout;
    public static TextView healthText, currentText;
    public UsbBroadcastReceiver usbReceiver;

    public AdHolder adService;
    public FrameLayout mAdView;
    public StatusUpdater statusManager;
    public USBOTGInspector appContext;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.usbotg);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        appContext = this;
        MobileAds.initialize(this, new AdInitCallback(0));
        
        mAdView = (FrameLayout) findViewById(R.id.ad_view_container);

        // Posting queues the runnable on the main thread instead of running it here, so it runs
        // only after onCreate has returned.
        mAdView.post(new RunnableDispatcher(19, this));

        // Request a consent information update in the background.
        RequestParams builder = new RequestParams();
        builder.underAgeOfConsent = false;
        RequestParams params = new RequestParams(builder);
        
        // The updater is also kept in statusManager. The LoadTask gets the runner, this activity,
        // the params and both callbacks, and is handed to the runner's executor.
        StatusUpdater updater = statusManager = ConsentComponent.get(this).consentInformation.get();
        AdLoadCallback callback = new AdLoadCallback(this);
        ConsentFailureCallback failure = new ConsentFailureCallback();
        TaskRunner runner = updater.runner;
        runner.executor.execute(new LoadTask(runner, this, params, callback, failure));

        chargeStatusText = (TextView) findViewById(R.id.txtvchrgst);
        techText = (TextView) findViewById(R.id.txtvtech);
        tempText = (TextView) findViewById(R.id.txtvtemp);
        voltageText = (TextView) findViewById(R.id.txtvolt);
        healthText = (TextView) findViewById(R.id.txtvhealth);
        txtvbatlevl = (TextView) findViewById(R.id.txtvbatlevl);
        currentText = (TextView) findViewById(R.id.txtvcur);
        sourceImage = (ImageView) findViewById(R.id.imgsrc);
        voltmeterImage = (ImageView) findViewById(R.id.imgvoltmtr);
        sourceImage = (ImageView) findViewById(R.id.imgsrc);
        usbLayout = (RelativeLayout) findViewById(R.id.layusb);
        otgLayout = (RelativeLayout) findViewById(R.id.layotg);
        pcLayout = (RelativeLayout) findViewById(R.id.laypc);
        abbLayout = (RelativeLayout) findViewById(R.id.layabb);
        infoLayout = (RelativeLayout) findViewById(R.id.layinf);
        cableLayout = (RelativeLayout) findViewById(R.id.laycable);
        sectorLayout = (RelativeLayout) findViewById(R.id.laysector);

        healthText = (TextView) findViewById(R.id.txtvhealth);
        txtvotg = (TextView) findViewById(R.id.txtvotg);
        // Support for the USB host feature sets both the label and the background of the OTG tile;
        // it is checked only here, once per onCreate.
        PackageManager packageManager = getPackageManager();
        // Check if the device supports USB Host mode
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_USB_HOST)) {
            txtvotg.setText(getString(R.string.otgy));
            otgLayout.setBackgroundResource(R.drawable.otgok);
        } else {
            txtvotg.setText(getString(R.string.otgn));
            otgLayout.setBackgroundResource(R.drawable.otgno);
        }

        // Create an IntentFilter for the battery changed action
        IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

        // Passing a null receiver registers nothing. The call only returns the last sticky
        // ACTION_BATTERY_CHANGED intent, and level and scale are read from it.
        Intent batteryStatus = registerReceiver(null, batteryFilter); // Initial registration to get current status
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Level 50 with scale 100 gives 0.5, and the text "50.0%", because a float concatenates
        // with one decimal. If both extras are missing, -1 / -1 gives "100.0%".
        float batteryPct = level / (float) scale;
        txtvbatlevl.setText(batteryPct * 100 + "%");

        // Initialize the broadcast receiver
        usbReceiver = new UsbBroadcastReceiver();

        // Register for USB attached, detached and state events
        IntentFilter filter = new IntentFilter();
        // These strings equal UsbManager's attach and detach actions and the USB_STATE action that
        // UsbBroadcastReceiver compares against; the receiver sees no other actions.
        filter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
        filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
        filter.addAction("android.hardware.usb.action.USB_STATE");
        // The receiver is registered only after the static layouts above are assigned, because it
        // writes to them on each event.
        registerReceiver(usbReceiver, filter);

        // Register the receiver
        filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // batteryReceiver is a field initialiser, so it already exists when this runs. The matching
        // unregisterReceiver call is in onDestroy.
        registerReceiver(batteryReceiver, filter);

        infoLayout.setOnTouchListener(new TouchListener(0, this));
        abbLayout.setOnTouchListener(new TouchListener(1, this));
    }


    @Override
    public final void onDestroy() {
        // Each forward to the ad service is skipped while adService or its client's service is
        // null. A RemoteException is logged rather than thrown, so the activity's own teardown
        // still runs.
        if (adService != null) {
            try {
                RemoteService service = adService.client.service;
                if (service != null) {
                    service.destroy();
                }
            } catch (RemoteException e) {
                Logger.log(e);
            }
        }
        // usbReceiver gets a null check while batteryReceiver does not, since batteryReceiver's
        // field initialiser always creates it.
        if (usbReceiver != null) {
            unregisterReceiver(usbReceiver);
        }
        unregisterReceiver(batteryReceiver);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (adService != null) {
            try {
                RemoteService service = adService.client.service;
                if (service != null) {
                    service.pause();
                }
            } catch (RemoteException e) {
                Logger.log(e);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adService != null) {
            try {
                RemoteService service = adService.client.service;
                if (service != null) {
                    service.resume();
                }
            } catch (RemoteException e) {
                Logger.log(e);
            }
        }

    }

    /**
     * The same instance must be passed to registerReceiver and unregisterReceiver; a new
     * DispatchReceiver would not match the registration.
     */
    public final DispatchReceiver batteryReceiver = new DispatchReceiver(3, this);


    /**
     * Loads the consent form into a web view and wires its result to a new callback. Callers must
     * be on the main thread. Without form data nothing is loaded, no web view is created and the
     * failure callback is told.
     */
    public final void loadAd() {
        AdLoadCallback callback = new AdLoadCallback(this);
        ConsentFailureCallback failure = new ConsentFailureCallback();
        FormLoader loader = ConsentComponent.get(this).formLoader.get();
        // The thread check comes after the loader is fetched, so a call off the main thread has
        // already built both callbacks and the loader before it throws IllegalStateException.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        FormData formData = loader.formData.get();
        if (formData == null) {
            // In this branch only the failure callback is called; callback is never used.
            failure.accept(new ConsentError("No available form can be built.", 3).toFormError());
        } else {
            FormBinder binder = loader.binderProvider.get();
            // The binder is given this form data before a FormComponent is built from its
            // component, and the new session from that component supplies the web view.
            binder.formData = formData;
            FormSession session = new FormComponent(binder.component, formData).sessionProvider.get();
            FormWebView webView = session.webViewProvider.get();
            session.webView = webView;
            // Whatever is behind the view shows through until the page draws.
            webView.setBackgroundColor(Color.TRANSPARENT);
            // JavaScript, the web view client and the LoadCallback wrapping both callbacks are all
            // set before loadDataWithBaseURL starts the load.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebClient(webView));
            session.callback.set(new LoadCallback(callback, failure));
            WebView view = session.webView;
            FormData data = session.formData;
            // The HTML is loaded from a string, and relative references in it resolve against the
            // form's base URL; no history URL is given.
            view.loadDataWithBaseURL(data.baseUrl, data.html, "text/html", "UTF-8", null);
            // Give up on the form if it has not loaded within ten seconds.
            MainThread.handler.postDelayed(new RunnableDispatcher(14, session), 10000L);
        }
    }

}
