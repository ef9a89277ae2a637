package galdator.hd.camera.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.device.ConfigManager;
import app.tracker.UsageStats;
import app.upgrade.AppUpgrade;
import lib.commons.utils.AppContext;

@RunWith(RobolectricTestRunner.class)
public class CameraAppImplTest {

    @Test
    public void onCreateRecordsTheLaunchAndSetsUpTheUpgrade() throws Exception {
        CameraAppImpl app = (CameraAppImpl) RuntimeEnvironment.getApplication();
        assertSame(app, AppContext.getApp());

        JSONArray launches = new JSONArray(ConfigManager.get(UsageStats.PREFS_NAME).getString(UsageStats.KEY_ENABLED, ""));
        assertEquals(1, launches.length());
        assertTrue(launches.getLong(0) > 0L);
        // a first user starts the usage counters afresh
        assertTrue(ConfigManager.get(UsageStats.PREFS_NAME).getBoolean(UsageStats.KEY_FIRST_LAUNCH, false));

        AppUpgrade upgrade = AppUpgrade.getInstance();
        assertSame(app, upgrade.application);
        assertEquals(86400000L, upgrade.config.checkDelayTime);
        assertEquals(app.getString(galdator.hd.camera.R.string.app_name), upgrade.config.appName);
    }

    @Test
    public void aLaterRunAddsItsLaunchToTheRecordedOnes() throws Exception {
        CameraAppImpl app = (CameraAppImpl) RuntimeEnvironment.getApplication();
        app.setFirstUser(false);

        app.onCreate();

        JSONArray launches = new JSONArray(ConfigManager.get(UsageStats.PREFS_NAME).getString(UsageStats.KEY_ENABLED, ""));
        assertEquals(2, launches.length());
        assertEquals(false, ConfigManager.get(UsageStats.PREFS_NAME).getBoolean(UsageStats.KEY_FIRST_LAUNCH, true));
    }
}
