package app.prefs;

/** Settings holder of the promoter (server values it was started with). */
public class PromoConfig {
    public static PromoConfig create(Object options) {
        return new PromoConfig();
    }
}
