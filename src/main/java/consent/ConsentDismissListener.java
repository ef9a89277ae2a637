/*
 * Handles the closing of the consent form. It drops the manager's form, reports any dismiss error,
 * and gives the waiting PromoterHelper callback the current consent result.
 */
package consent;

import android.content.Context;

import app.promo.PromoterHelper;
import consent2.ConsentForm;
import consent2.FormError;
import lib.commons.utils.AppContext;
import logging.Logger;

/** The user closed the consent form: the form is used up and the waiting callback hears whether consent allows ads. */
public class ConsentDismissListener implements ConsentForm.DismissedListener {
    public final ConsentManager manager;
    public final Context context;

    public ConsentDismissListener(ConsentManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        manager.consentForm = null;
        if (error != null) {
            Logger.getInstance().report("ConsentManager onConsentFormDismissed:" + error.message);
        }
        // The callback is taken and cleared before it runs, so this dismissal delivers it once. A
        // later dismissal finds nothing unless a new callback has been set.
        AppContext.Callback<Boolean> callback = PromoterHelper.consentCallback;
        PromoterHelper.consentCallback = null;
        if (callback != null) {
            callback.onResult(PromoterHelper.isConsentGiven(context));
        }
    }
}
