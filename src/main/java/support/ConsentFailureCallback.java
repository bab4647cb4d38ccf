/*
 * Logs each ConsentError as a warning under "Consent" with its code, for example "Consent error 4:
 * Web view timed out.", which AdsTest reads back.
 */
package support;

import android.util.Log;

import java.util.function.Consumer;

import sdk.ConsentError;

/**
 * Told when the consent request or the consent form fails; logs the error.
 */
public final class ConsentFailureCallback implements Consumer<ConsentError> {

    @Override
    public final void accept(ConsentError error) {
        Log.w("Consent", "Consent error " + error.code + ": " + error.getMessage());
    }
}
