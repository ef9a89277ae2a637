/*
 * Holds one lazily created, process-wide AppUpgrade that carries the upgrade config and
 * application context. checkInit throws UpgradeException until attached is true, so any caller
 * that reads config or application through checkInit must run after attached has been set.
 */
package app.upgrade;

import android.content.Context;

import errors.UpgradeException;

public class AppUpgrade {
    public static volatile AppUpgrade instance;
    public Context application;
    public UpgradeConfig config;
    public boolean attached = false;
    public boolean debug = false;
    public boolean started = false;

    /**
     * Double-checked locking: the volatile field lets the unlocked first read see only a fully
     * built object, and the second check inside the lock stops two racing threads from each
     * creating one.
     */
    public static AppUpgrade getInstance() {
        if (instance == null) {
            synchronized (AppUpgrade.class) {
                if (instance == null) {
                    instance = new AppUpgrade();
                }
            }
        }
        return instance;
    }

    public final void checkInit() {
        if (!attached) {
            throw new UpgradeException("AppUpgrade not init");
        }
    }

    public final void loadConfig() {
        checkInit();
    }

    public final UpgradeConfig getUpgradeConfig() {
        return config;
    }
}
