/*
 * Keeps ads from stacking: show sets adShowing before starting AdActivity, and the
 * ForegroundCallback passed along clears it on close. Calls in between, or with a null activity,
 * return without effect.
 */
package support;

import android.app.Activity;

import adview.AdActivity;

import app.battery.ForegroundCallback;

/**
 * Shows the app-open ad over the current activity, one at a time.
 */
public final class AdManager {

    public boolean adShowing = false;

    public final void show(Activity activity, ForegroundCallback onClose) {
        if (activity == null || adShowing) {
            return;
        }
        adShowing = true;
        AdActivity.show(activity, onClose);
    }
}
