/*
 * Clears AdManager.adShowing when run, so later AdManager.show calls stop returning early;
 * AdManager hands it to AdActivity.show as the close action.
 */
package app.battery;

import support.AdManager;

/**
 * Close listener of the app-open ad: once the ad is gone, another one may show.
 */
public final class ForegroundCallback implements Runnable {

    public final AdManager manager;

    public ForegroundCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        manager.adShowing = false;
    }
}
