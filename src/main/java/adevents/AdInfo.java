package adevents;

/** The ad an interstitial event is about: its source and unit. */
public final class AdInfo {
    public final String source;
    public final String unitId;

    public AdInfo(String source, String unitId) {
        this.source = source;
        this.unitId = unitId;
    }
}
