package adrequest;

/** Options shared by the sources of one request list; skipInit goes to the loader as skip_init. */
public class InitOptions {
    public final boolean skipInit;

    public InitOptions(boolean skipInit) {
        this.skipInit = skipInit;
    }
}
