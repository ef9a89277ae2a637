package consent2;

import androidx.annotation.RecentlyNonNull;

/**
 * Interface to listen for events in consent form.
 */
public interface ConsentFormListener {

    /**
     * Called when the form has failed to load.
     */
    void onConsentFormLoadFailure( @RecentlyNonNull consent2.FormError formError);

}
