/*
 * Keeps two objects whose types depend on the constructor used: two AtomicIntegers, two HashMaps,
 * a task with a list, or app Resources with a package name. select and getStringByName cast those
 * fields, so each only works on a holder built by the matching constructor; otherwise it throws
 * ClassCastException.
 */
package app.upgrade.dialog;

import android.content.Context;
import android.content.res.Resources;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import app.upgrade.PreviewStopTask;

import galdator.hd.camera.R;

public class ResourceHolder {
    public final Object primary;
    public final Object secondary;

    /**
     * Only type 3 yields counters; case 2 and every other value share the map branch, so type 7
     * also gets two HashMaps.
     */
    public ResourceHolder(final int type) {
        switch (type) {
            case 3:
                this.primary = new AtomicInteger();
                this.secondary = new AtomicInteger();
                break;
            case 2:
            default:
                this.primary = new HashMap();
                this.secondary = new HashMap();
                break;
        }
    }

    public ResourceHolder(final PreviewStopTask bitmapDecodeTask, final List list) {
        this.secondary = bitmapDecodeTask;
        this.primary = list;
    }

    public ResourceHolder(final Context context) {
        Objects.requireNonNull(context, "null reference");
        this.primary = context.getResources();
        // Stores the package that owns this string resource, so later name lookups search that
        // package.
        this.secondary = ((Resources) this.primary).getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }


    /**
     * Only valid on a map-built holder: true returns secondary, false returns primary.
     */
    public Map select(final boolean b) {
        if (b) {
            return (Map) this.secondary;
        }
        return (Map) this.primary;
    }

    public String getStringByName(final String s) {
        final int identifier = ((Resources) this.primary).getIdentifier(s, "string", (String) this.secondary);
        // getIdentifier answers 0 when no string of that name exists in the stored package, so a
        // missing name yields null instead of an exception.
        if (identifier == 0) {
            return null;
        }
        return ((Resources) this.primary).getString(identifier);
    }
}
