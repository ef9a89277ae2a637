package consent;

/** Hears that showing the consent form failed. */
public interface ConsentListener {
    void onError(String message);
}
