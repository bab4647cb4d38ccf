package com.valrolio.usbotginspector;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.battery.ForegroundCallback;

import com.google.android.gms.ads.MobileAds;

import support.AdInitCallback;
import support.AdManager;

/**
 * Tracks the last started activity so the ad manager has one to show on. The callbacks a to e and
 * onStart come from DefaultLifecycleObserver.
 */
public class UsbOtgCle extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    public Activity currentActivity;  // To maintain an updated reference to the current activity
    public AdManager adManager;

    @Override
    public final void onCreate() {
        super.onCreate();
        // adManager is assigned further down. No activity starts before Application.onCreate
        // returns, so onActivityStarted always sees it set.
        registerActivityLifecycleCallbacks(this);

        MobileAds.initialize(this, new AdInitCallback(1));

        ProcessLifecycleOwner.instance.registry.addObserver(this);
        adManager = new AdManager();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Activities started while an ad is showing are not recorded, and the previously recorded
        // activity is kept.
        if (!adManager.adShowing) {
            currentActivity = activity;
        }
    }

    @Override
    public final void a(LifecycleOwner owner) {
        // Nothing
    }

    @Override
    public final void b(LifecycleOwner owner) {
        // Nothing
    }

    @Override
    public final void c(LifecycleOwner owner) {
        // Nothing
    }

    @Override
    public final void d(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    public final void e(LifecycleOwner owner) {
        // Nothing
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        // currentActivity is still null if no activity has started yet, or if every start happened
        // while an ad was showing.
        adManager.show(currentActivity, new ForegroundCallback(adManager));
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Nothing
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Nothing
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Nothing
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // Nothing
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Nothing
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Nothing
    }
}
