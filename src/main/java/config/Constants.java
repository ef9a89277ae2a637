package config;

/** Keys and values the feedback screens share. */
public final class Constants {
    public static final String KEY_PENDING_URI = "pending_uri";
    public static final String KEY_IMAGE_URIS = "image_uris";
    public static final String EXTRA_RATE = "rate";
    public static final String PREF_COUNTRY_CODE = "country_code";
    // The support address is one of the program's hidden strings; it stays empty here.
    public static final String SUPPORT_EMAIL = "";

    private Constants() {
    }
}
