package ratecallback;

/** What the star rating dialog reports back. */
public interface RateListener {
    void onShow();

    void onLog(String category, String action, String label);

    void onDismiss();

    /** A good rating: the user is sent on to the store. */
    void onRated(int rating);

    /** A low rating: the user is asked what went wrong. */
    void onFeedback(int rating);
}
