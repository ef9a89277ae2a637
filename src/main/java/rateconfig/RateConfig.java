package rateconfig;

/** How the star rating dialog behaves. */
public final class RateConfig {
    public boolean cancelOnTouchOutside = true;
    /** The store can be reached (network); without it the dialog is not shown. */
    public boolean available = true;
    /** The stars run right to left. */
    public boolean isRtl;
    /** Keep the stars left to right even in a right-to-left language. */
    public boolean ignoreRtl;
    /** Open the store page after a good rating. */
    public boolean openStore = true;
}
