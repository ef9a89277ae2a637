/*
 * On a successful consent form load, stores the form on the ConsentManager. When a callback is
 * present, it also records in ConfigManager that the form loaded and refreshes LogFiles.state from
 * the callback's activity.
 */
package consent;

import consent2.ConsentForm;
import consent2.LoadSuccessListener;
import app.device.ConfigManager;
import keys.Constants;
import logging.Logger;
import logs.LogFiles;
import app.promo.PromoFormCallback;
import app.promo.PromoterHelper;

// callback for listening the form load action
public class ConsentFormLoadListener implements LoadSuccessListener {

    public final FormCallback callback;
    public final ConsentManager form;

    public ConsentFormLoadListener(ConsentManager form, FormCallback callback) {
        this.form = form;
        this.callback = callback;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // The form is stored even with no callback; only the flag and the state refresh depend on
        // the callback.
        form.consentForm = consentForm;
        if (callback != null) {
            // The callback must be a PromoFormCallback, because its activity is needed for
            // loadState.
            PromoFormCallback promoCallback = (PromoFormCallback) callback;
            Logger.debug("PromoterHelper", "onFormLoaded");
            ConfigManager.getInstance().putBoolean(Constants.CONSENT_FORM_LOADED, true, false);
            LogFiles.state = PromoterHelper.loadState(promoCallback.activity);
        }
    }
}
