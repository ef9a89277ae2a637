package iapconstants;

/** Keys of the purchase records kept in the preferences. */
public final class IapConstants {
    /** The purchased product ids, saved as a JSON array string. */
    public static final String PURCHASED_IDS = "purchased_ids";

    private IapConstants() {
    }
}
