/*
 * Runs once the consent information has been updated. If the manager's consent information offers
 * a form, it asks the UMP SDK to load it and routes success and failure to listeners that share
 * this manager and callback. Otherwise it logs and reports that no form is available.
 */
package consent;

import android.content.Context;

import com.google.android.ump.UserMessagingPlatform;

import consent2.ConsentInfo;
import logging.Logger;

/** After a consent update: loads the form when one is offered, else tells the callback there is none. */
public class ConsentUpdateSuccessListener implements ConsentInfo.UpdateSuccessListener {
    public final ConsentManager manager;
    public final Context context;
    public final FormCallback callback;

    public ConsentUpdateSuccessListener(ConsentManager manager, Context context, FormCallback callback) {
        this.manager = manager;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentInfo info = manager.consentInformation;
        // A missing consent information object is treated the same as no form being offered.
        if (info != null && info.isConsentFormAvailable()) {
            Logger.getInstance().info("ConsentManager load form");
            UserMessagingPlatform.loadConsentForm(context, new ConsentFormLoadListener(manager, callback),
                    new ConsentFormLoadFailureListener(manager, context, callback));
        } else {
            String mess = "ConsentManager consent form not available";
            Logger.getInstance().info(mess);
            // With a null callback, the no-form case is only logged.
            if (callback != null) {
                callback.onFormLoadFailed(mess);
            }
        }
    }
}
