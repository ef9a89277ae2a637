/*
 * Consent-form callback whose only overridden event is a failed form load.
 */
package app.promo;

import android.app.Activity;

import app.device.ConfigManager;

import consent.ConsentManager;
import consent.FormCallback;

import util.Logger;

import constants.Constants;

public class PromoFormCallback implements FormCallback {
    public final Activity activity;

    public PromoFormCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFormLoadFailed(String errorMessage) {
        Logger.debug("PromoterHelper", "onFormLoadFailed: " + errorMessage);
        // The promoter key is set to false in ConfigManager, and the ConsentManager singleton's
        // consent info, form, listener and static host activity references are dropped.
        ConfigManager.getInstance().setBoolean(Constants.promoterKey, false, false);
        ConsentManager consentManager = ConsentManager.getInstance();
        consentManager.consentInformation = null;
        consentManager.consentForm = null;
        consentManager.formListener = null;
        ConsentManager.hostActivity = null;
    }
}
