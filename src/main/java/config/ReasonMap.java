package config;

import java.util.List;
import java.util.Map;

/** The reasons of a major update, per language code. */
public final class ReasonMap {
    public final Map<String, List<String>> byLocale;

    public ReasonMap(Map<String, List<String>> byLocale) {
        this.byLocale = byLocale;
    }
}
