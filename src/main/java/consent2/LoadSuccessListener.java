package consent2;

/** Hears that a consent form has loaded. */
public interface LoadSuccessListener {
    void onConsentFormLoadSuccess(ConsentForm consentForm);
}
