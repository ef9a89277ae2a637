/*
 * Hands out one SharedPreferences wrapper per file name, cached in a static map under a lock. A
 * name given as null, or the no-name getters, use the file PreferenceManager uses by default. The
 * context comes from the running Application, found by reflection, and the cache is emptied
 * whenever that Application object differs from the one it was filled for. Writes choose per call
 * between commit and apply; getters pass straight to SharedPreferences.
 */
package app.device;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences wrapper, one instance per preferences file. The default file is the one
 * PreferenceManager.getDefaultSharedPreferences uses (package name + "_preferences").
 */
public class ConfigManager {
    /**
     * File name to its wrapper; only read or changed while holding its own lock.
     */
    private static final Map<String, ConfigManager> instances = new HashMap<>();
    /**
     * The Application the cached wrappers were built for.
     */
    private static Context instancesContext;

    public final SharedPreferences prefs;
    /**
     * Same object as prefs; both names refer to one SharedPreferences.
     */
    public final SharedPreferences preferences;

    protected ConfigManager(SharedPreferences prefs) {
        this.prefs = prefs;
        this.preferences = prefs;
    }

    public static ConfigManager get() {
        return getDefault();
    }

    public static ConfigManager getInstance() {
        return getDefault();
    }

    public static ConfigManager getDefault() {
        return getInstance(appContext());
    }

    public static ConfigManager getInstance(Context context) {
        return of(context, defaultName(context));
    }

    public static ConfigManager get(String name) {
        return of(name);
    }

    public static ConfigManager getInstance(String name) {
        return of(name);
    }

    public static ConfigManager getConfig(String name) {
        return of(name);
    }

    public static ConfigManager of(String name) {
        Context context = appContext();
        return of(context, name == null ? defaultName(context) : name);
    }

    private static ConfigManager of(Context context, String name) {
        synchronized (instances) {
            // A new application (process) starts with its own stores.
            if (context.getApplicationContext() != instancesContext) {
                instances.clear();
                instancesContext = context.getApplicationContext();
            }
            ConfigManager manager = instances.get(name);
            if (manager == null) {
                // Opened with the application context so the wrapper does not hold an activity.
                manager = new ConfigManager(context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE));
                instances.put(name, manager);
            }
            return manager;
        }
    }

    static String defaultName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    static Context appContext() {
        try {
            // Asks the platform for the running Application through ActivityThread, so no context
            // has to be passed in.
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app != null) {
                return app;
            }
        } catch (ReflectiveOperationException ignored) {
        }
        // Reached both when no Application exists yet and when the reflective call fails.
        throw new IllegalStateException("no application yet");
    }

    private static void save(SharedPreferences.Editor editor, boolean commit) {
        if (commit) {
            // commit writes synchronously on the calling thread; apply returns at once and writes
            // in the background.
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public void putBoolean(String key, boolean value, boolean commit) {
        save(prefs.edit().putBoolean(key, value), commit);
    }

    public void setBoolean(String key, boolean value, boolean commit) {
        putBoolean(key, value, commit);
    }

    public void putInt(String key, int value, boolean commit) {
        save(prefs.edit().putInt(key, value), commit);
    }

    public void setInt(String key, int value, boolean commit) {
        putInt(key, value, commit);
    }

    public void saveInt(String key, int value, boolean commit) {
        putInt(key, value, commit);
    }

    public void putString(String key, String value) {
        // String, float and removal writes always use apply.
        save(prefs.edit().putString(key, value), false);
    }

    public void remove(String key) {
        save(prefs.edit().remove(key), false);
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void putFloat(String key, float value) {
        save(prefs.edit().putFloat(key, value), false);
    }

    public String getString(String key) {
        // A missing key reads as an empty string.
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }
}
