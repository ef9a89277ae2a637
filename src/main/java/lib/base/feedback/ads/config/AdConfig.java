package lib.base.feedback.ads.config;

/** The ad a feedback screen shows under its form; screens without an ad give none. */
public final class AdConfig {
    private AdConfig() {
    }
}
