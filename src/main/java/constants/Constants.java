package constants;

/** The promoter's switch key (consent and store prompts on) and its server address ("" when none). */
public final class Constants {
    public static final String promoterKey = "promoter_enabled";
    public static final String serverUrl = "";

    private Constants() {
    }
}
