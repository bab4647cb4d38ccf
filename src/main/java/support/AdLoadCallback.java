/*
 * Bridges the consent flow to the main screen. run asks USBOTGInspector.loadAd for the form only
 * when statusManager.formAvailable is set. accept logs the loaded form's baseUrl under "Consent",
 * and AdsTest expects that line exactly once after onPageFinished.
 */
package support;

import android.util.Log;

import com.valrolio.usbotginspector.USBOTGInspector;

import java.util.function.Consumer;

import sdk.FormSession;

/**
 * Consent results on the main thread: run when the consent information is up to date, accept when
 * the consent form has loaded.
 */
public final class AdLoadCallback implements Runnable, Consumer<FormSession> {

    public final USBOTGInspector activity;

    public AdLoadCallback(USBOTGInspector activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Only a consent service that offers a form has one to load.
        if (activity.statusManager.formAvailable) {
            activity.loadAd();
        }
    }

    @Override
    public final void accept(FormSession form) {
        // The form is ready; loading it again would only repeat the request.
        Log.i("Consent", "Consent form loaded from " + form.formData.baseUrl);
    }
}
