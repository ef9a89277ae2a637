// Typefaces by weight name (regular, medium, semibold, bold, black): the app's font file in
// assets/fonts when it ships one, else the system sans-serif at that weight.
package typefaces;

import android.graphics.Typeface;
import android.os.Build;

import java.util.HashMap;

import lib.commons.utils.AppContext;

public final class FontUtil {
    /**
     * Never evicted; fallback typefaces are stored too, so each name is resolved once per process.
     */
    private static final HashMap<String, Typeface> cache = new HashMap<>();

    /**
     * Synchronized, so concurrent first calls for a name don't race on the map.
     */
    public static synchronized Typeface load(String name) {
        Typeface cached = cache.get(name);
        if (cached != null) {
            return cached;
        }
        Typeface typeface = null;
        // Tries .ttf then .otf under fonts/; a missing asset throws a RuntimeException, which
        // moves on to the next extension.
        for (String ext : new String[]{".ttf", ".otf"}) {
            try {
                typeface = Typeface.createFromAsset(AppContext.get().getAssets(), "fonts/" + name + ext);
                break;
            } catch (RuntimeException e) {
                typeface = null;
            }
        }
        if (typeface == null) {
            int weight;
            // Unknown names, regular included, fall to weight 400.
            switch (name) {
                case "medium": weight = 500; break;
                case "semibold": weight = 600; break;
                case "bold": weight = 700; break;
                case "black": weight = 900; break;
                default: weight = 400; break;
            }
            // From API 28 the exact weight applies; earlier, 600 and up is BOLD, so medium stays
            // NORMAL.
            typeface = Build.VERSION.SDK_INT >= 28
                    ? Typeface.create(Typeface.SANS_SERIF, weight, false)
                    : Typeface.create(Typeface.SANS_SERIF, weight >= 600 ? Typeface.BOLD : Typeface.NORMAL);
        }
        cache.put(name, typeface);
        return typeface;
    }
}
