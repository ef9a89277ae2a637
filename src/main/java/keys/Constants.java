package keys;

/** Preference keys of the consent flow. */
public final class Constants {
    public static final String CONSENT_FORM_LOADED = "consent_form_loaded";

    private Constants() {
    }
}
