package keys;

/** Preference keys of the consent flow: a loaded form turns the promoter's switch on (one key with it). */
public final class Constants {
    public static final String CONSENT_FORM_LOADED = constants.Constants.promoterKey;

    private Constants() {
    }
}
