package config;

/** The major-update part of an upgrade dialog's config. */
public final class UpdateReasons {
    public final ReasonMap reasonMap;

    public UpdateReasons(ReasonMap reasonMap) {
        this.reasonMap = reasonMap;
    }
}
