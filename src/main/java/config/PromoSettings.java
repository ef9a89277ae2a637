package config;

// Process-wide switch of the cross-promotion helper; the application turns it on.
public final class PromoSettings {
    private static final PromoSettings instance = new PromoSettings();

    public boolean enabled;

    private PromoSettings() {
    }

    public static PromoSettings getInstance() {
        return instance;
    }
}
