package promoter;

import android.content.Context;

import app.promo.PromoterHelper;
import consent.ConsentListener;
import lib.commons.utils.AppContext;
import logging.Logger;

/** The consent form could not show: the waiting callback hears the consent state as it stands. */
public final class ConsentResultHandler implements ConsentListener {
    public final Context context;

    public ConsentResultHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onError(String message) {
        Logger.log("PromoterHelper", message);
        AppContext.Callback<Boolean> callback = PromoterHelper.consentCallback;
        PromoterHelper.consentCallback = null;
        if (callback != null) {
            callback.onResult(PromoterHelper.isConsentGiven(context));
        }
    }
}
