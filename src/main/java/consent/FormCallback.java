package consent;

/** Hears that the consent form could not be had (update or load failed, or none is offered). */
public interface FormCallback {
    void onFormLoadFailed(String errorMessage);
}
