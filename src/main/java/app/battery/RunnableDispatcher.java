/*
 * Runs one of two tasks posted for later, chosen by kind. It either fails a consent form's load
 * with error code 4, or puts a new AdHolder banner into the main screen's ad container. AdsTest
 * finds a pending form timeout by looking for this type on the main looper queue.
 */
package app.battery;

import com.valrolio.usbotginspector.USBOTGInspector;

import adview.AdHolder;

import sdk.ConsentError;
import sdk.FormSession;
import sdk.LoadCallback;

/**
 * kind selects the target's type: 14 is a FormSession whose load has timed out, and any other
 * value (19) is the USBOTGInspector whose banner is loaded.
 */
public final class RunnableDispatcher implements Runnable {

    public final int kind;

    public final Object target;

    public RunnableDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target is cast by kind, so a kind that does not match the target's type throws
        // ClassCastException.
        switch (kind) {
            case 14:
                // A form that reported its load already took the callback, so nothing fails then.
                LoadCallback callback = ((FormSession) target).callback.getAndSet(null);
                // getAndSet(null) fails the form at most once. A later run, or a load report after
                // the timeout, finds the callback already gone.
                if (callback != null) {
                    callback.onError(new ConsentError("Web view timed out.", 4));
                }
                break;
            default:
                USBOTGInspector activity = (USBOTGInspector) target;
                AdHolder banner = new AdHolder(activity);
                // The container is emptied first so that it holds only the new banner, which
                // AdsTest reads as child 0. adService then refers to that same banner.
                activity.mAdView.removeAllViews();
                activity.mAdView.addView(banner);
                activity.adService = banner;
                break;
        }
    }
}
