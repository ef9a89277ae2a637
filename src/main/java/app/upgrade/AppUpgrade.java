package app.upgrade;

import android.content.Context;

import errors.UpgradeException;

public class AppUpgrade {
    public static volatile AppUpgrade instance;
    public Context context;
    public UpgradeConfig config;
    public boolean initialized = false;
    public boolean started = false;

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
        if (!initialized) {
            throw new UpgradeException("AppUpgrade not init");
        }
    }
}
