package selfad;

/** Ad types of the app's own (house) ads, which need no ad network. */
public final class SelfAdTypes {
    public static final String BANNER = "self_banner";
    public static final String NATIVE = "self_native";

    private SelfAdTypes() {
    }
}
