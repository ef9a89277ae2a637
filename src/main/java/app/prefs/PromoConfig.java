package app.prefs;

/** Settings holder of the promoter (server values it was started with). */
public class PromoConfig {
}
