package config;

/** Addresses of the app's web pages. */
public final class UrlConstants {
    public static final String TERMS_OF_USE_URL = "https://apphost.example/termsofuse.html";

    private UrlConstants() {
    }
}
