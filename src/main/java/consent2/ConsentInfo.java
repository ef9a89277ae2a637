package consent2;

import android.app.Activity;

/**
 * Consent information of the consent SDK: the status (0 unknown, 1 not required, 2 required,
 * 3 obtained), whether a form is available, and the update request.
 */
public interface ConsentInfo {
    int UNKNOWN = 0;
    int NOT_REQUIRED = 1;
    int REQUIRED = 2;
    int OBTAINED = 3;

    int getConsentStatus();

    boolean isConsentFormAvailable();

    void requestConsentInfoUpdate(Activity activity, m8.d_2 params, UpdateSuccessListener successListener, UpdateFailureListener failureListener);

    interface UpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface UpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
