package adsource;

/** The ad unit behind a loaded ad: network code (A), format code (B banner, I interstitial), unit id and extra detail. */
public class AdUnit {
    public final String network;
    public final String format;
    public final String unitId;
    public final Object detail;

    public AdUnit(String network, String format, String unitId, Object detail) {
        this.network = network;
        this.format = format;
        this.unitId = unitId;
        this.detail = detail;
    }
}
