/*
 * Turns a failed consent info update into a message built from error.message, reports it through
 * the Logger and forwards it to the listener's onFormLoadFailed.
 */
package consent;

import android.content.Context;
import consent2.ConsentInfo;
import consent2.FormError;
import logging.Logger;
import app.promo.PromoFormCallback;

public class ConsentUpdateFailureListener implements ConsentInfo.UpdateFailureListener {
    public final FormCallback listener;

    public ConsentUpdateFailureListener(ConsentManager cmanager, Context context, FormCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onConsentInfoUpdateFailure(FormError error) {
		String mess = "ConsentManager FormError:" + error.message;
		Logger.getInstance().report(mess);
		// The listener is cast to PromoFormCallback, so any other FormCallback type throws here.
		if (listener != null) {
			((PromoFormCallback) listener).onFormLoadFailed(mess);
		}
	}

}
