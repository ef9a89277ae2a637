/*
 * Holds consent options and a debug flag, copied from a builder whose public fields must be set
 * before the constructor runs.
 */
package consent2;

public class ConsentState {

    public final ConsentOptions options;
    public final boolean debug;

    public ConsentState(ConsentState.Builder builder){
        debug = builder.debug;
        options = builder.options;
    }

    public static final class Builder {
        public ConsentOptions options;
        public boolean debug;

    }
}
