/*
 * Reports a failed consent form load to the Logger and passes the same message to the callback's
 * onFormLoadFailed.
 */
package consent;

import android.content.Context;
import consent2.ConsentFormListener;
import consent2.FormError;
import logging.Logger;
import app.promo.PromoFormCallback;

public class ConsentFormLoadFailureListener implements ConsentFormListener {
    public final FormCallback callback;

    public ConsentFormLoadFailureListener(ConsentManager c, Context context, FormCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConsentFormLoadFailure(FormError error) {
        String mess = "ConsentManager onConsentFormLoadFailure";
        // A null error leaves only the fixed prefix; otherwise a colon and the error message are
        // appended.
        if (error != null) {
            mess += ":" + error.message;
        }
        Logger.getInstance().report(mess);
        // The callback is cast to PromoFormCallback, so any other FormCallback type throws here.
        if (callback != null) {
            ((PromoFormCallback) callback).onFormLoadFailed(mess);
        }
    }
}
