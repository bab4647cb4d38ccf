package com.valrolio.usbotginspector;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.d_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.r_2;

import app.battery.ForegroundCallback;

import o2.a_2;

import support.AdInitCallback;
import support.AdManager;

/**
 * Tracks the last started activity so the ad manager has one to show on. The callbacks a to f come
 * from d_2.
 */
public class UsbOtgCle extends Application implements Application.ActivityLifecycleCallbacks, d_2 {

    public Activity currentActivity;  // To maintain an updated reference to the current activity
    public AdManager adManager;

    @Override
    public final void onCreate() {
        super.onCreate();
        // adManager is assigned further down. No activity starts before Application.onCreate
        // returns, so onActivityStarted always sees it set.
        registerActivityLifecycleCallbacks(this);

        a_2.u(this, new AdInitCallback(1));

        f0_2.k.h.a(this);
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
    public final void a(r_2 owner) {
        // Nothing
    }

    @Override
    public final void b(r_2 owner) {
        // Nothing
    }

    @Override
    public final void c(r_2 owner) {
        // Nothing
    }

    @Override
    public final void d(r_2 owner) {
        owner.g().e(this);
    }

    @Override
    public final void e(r_2 owner) {
        // Nothing
    }

    @Override
    public final void f(r_2 owner) {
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
