package consent2;

import android.app.Activity;

/** A loaded consent form; the listener hears when the user has closed it (error null on success). */
public interface ConsentForm {
    void show(Activity activity, DismissedListener listener);

    interface DismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
